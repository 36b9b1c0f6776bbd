/*
 * Shows the image statuses as a swipeable pager that opens at the index passed in the intent. The
 * pages come from AppStatusHolder.statusList: its non-video entries are copied into imageList, and
 * the pager's adapter reads pages from that list. Each button click first re-reads the visible
 * page, then acts on it: it sends the image to one fixed app package, opens a share chooser, opens
 * a "Set As" chooser, or asks for confirmation before a delete. Both onCreate and onResume read a
 * theme index from preferences to pick the header background, and onResume also preloads the
 * interstitial that the back key shows before finishing.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import app.gallery.loader.ImageLoader;

import androidx.viewpager.widget.PagerAdapter;

import app.prefs.FileUtils;

import app.status.AppStatusHolder;
import app.status.BannerAdLoader;
import transformer.DepthPagePageTransformer;

import app.story.ui.ImageDeleteCancelListener;
import app.story.ui.ImageDeleteConfirmListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils.SVDO_W_HackyViewPager;
import com.personal.adsdk.Globals;

import app.gallery.BaseActivity;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class SVDO_W_SaveImageViewerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this screen, and onCreate replaces it each
     * time. It holds only the image entries in statusList order, so pager index n is the nth
     * image, not the nth status.
     */
    public static ArrayList<model.VideoItem> imageList = new ArrayList<>();
    public ImagePagerAdapter adapter;
    public BannerAdLoader bannerAdLoader;
    public Button shareBtn, saveBtn, btnWhatsApp, btnDelete;
    public ImageView btnBack;
    public LinearLayout rl;
    /**
     * Holds the entry on screen. It is reassigned both in the page listener and at the start of
     * every click.
     */
    public model.VideoItem currentImage;
    public LinearLayout allBtnLayout;
    public SVDO_W_HackyViewPager viewPager;
    /**
     * position follows the pager index, starting from the intent extra. clickedId keeps the id of
     * the last clicked view.
     */
    public int clickedId = 0, position = 0;
    public SharedPreferences preferences;
    /**
     * Static theme index; changeToolbarbg reads it to choose the header background.
     */
    public static int themePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.svdo_w_activity_view_image1);
        Globals.animateHeader(this, findViewById(R.id.rl_anim_header), 8);


        setupBanner();
        btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rl = findViewById(R.id.topheader);
        bannerAdLoader = new BannerAdLoader(getApplicationContext());

        allBtnLayout = findViewById(R.id.llDelete);
        saveBtn = findViewById(R.id.btnprofile);
        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        btnWhatsApp = findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);
        shareBtn = findViewById(R.id.btnShare);
        shareBtn.setOnClickListener(this);
        // The extra is an index into the filtered image list, not into statusList. For example, if
        // statusList holds image, video, image, then imageList has two entries and imgposition 1
        // shows the third status.
        position = getIntent().getIntExtra("imgposition", 0);

        viewPager = findViewById(R.id.pager);
        // A fresh list, so entries left by an earlier instance are dropped before the rebuild.
        imageList = new ArrayList<>();
        for (int i = 0; i < AppStatusHolder.statusList.size(); i++) {
            if (!AppStatusHolder.statusList.get(i).isVideo) {
                db.StatusFile statusImage = AppStatusHolder.statusList.get(i);
                model.VideoItem item = new model.VideoItem();
                item.path = statusImage.path;
                item.name = statusImage.name;
                imageList.add(item);
            }
        }

        // The adapter must be set before setCurrentItem so that the start index refers to existing
        // pages.
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(true, new DepthPagePageTransformer());

        // c stores the new index in position and reloads currentImage from the pager. Every call
        // to a makes the button bar visible, and b does nothing.
        viewPager.b(new ViewPager.j_2() {
            @Override
            public void c(int i) {
                position = i;
                currentImage = imageList.get(viewPager.getCurrentItem());
            }

            @Override
            public void a(int i, float v, int i1) {
                allBtnLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(int i) {

            }
        });
        preferences = getSharedPreferences("myPref", 0);
        preferences.edit();

        String admobBannerID = preferences.getString("admob_ads3", "");
        if (admobBannerID.equals("")) {

        }
        // Preference file "position", key "pos", default 0. It is read again in onResume so that a
        // change made elsewhere shows on return.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        changeToolbarbg();
    }

    /**
     * Maps theme indexes 0 to 11 onto bg_theme1 to bg_theme12; for example, 3 gives bg_theme4.
     * Each test checks a different value, so at most one applies, and any other value leaves the
     * background as it was.
     */
    public void changeToolbarbg() {
        if (themePosition == 0) {
            rl.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themePosition == 1) {
            rl.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themePosition == 2) {
            rl.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themePosition == 3) {
            rl.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themePosition == 4) {
            rl.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themePosition == 5) {
            rl.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themePosition == 6) {
            rl.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themePosition == 7) {
            rl.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themePosition == 8) {
            rl.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themePosition == 9) {
            rl.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themePosition == 10) {
            rl.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themePosition == 11) {
            rl.setBackgroundResource(R.drawable.bg_theme12);
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs only inside onComplete, so the screen closes only once the ad manager calls
        // back.
        AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.backAdMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home item finishes at once, without the interstitial that the back key
            // shows.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        clickedId = view.getId();
        // Reading from the pager here means every button acts on the visible page even if the page
        // listener has not run yet. With an empty imageList this get throws.
        currentImage = imageList.get(viewPager.getCurrentItem());
        // The view ids are tested as separate ifs; each click matches at most one of them.
        if (clickedId == R.id.btnWhatsApp) {
            // If no activity can take the intent for that package, startActivity throws, and the
            // catch shows a toast instead.
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, AppStatusHolder.shareText);
                intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getShareUri(SVDO_W_SaveImageViewerActivity.this, new File(currentImage.path)));
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Whatsapp app is not installed", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
        // The share chooser lists every app that accepts an image; the image URI comes from
        // FileUtils.getShareUri, and the share text from AppStatusHolder.
        if (clickedId == R.id.btnShare) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getShareUri(SVDO_W_SaveImageViewerActivity.this, new File(currentImage.path)));
            intent.putExtra(Intent.EXTRA_TEXT, AppStatusHolder.shareText);
            startActivity(Intent.createChooser(intent, "Share Image"));
        }
        if (clickedId == R.id.btnprofile) {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            // The content URI uses the authority formed from the package name plus ".provider",
            // and the read grant lets the chosen app open it.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(currentImage.path));
            intent.setDataAndType(uri, "image/jpg");
            intent.putExtra("mimeType", "image/jpg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Starts the chooser with request code 200.
            startActivityForResult(Intent.createChooser(intent, "Set As"), 200);

        }
        if (clickedId == R.id.btnDelete) {
            // Only the confirmation is shown here; the delete itself runs in
            // ImageDeleteConfirmListener, which is given this activity.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Are you sure you want delete this?")
                    .setPositiveButton(Html.fromHtml("<font color='#FFC50C'>Yes</font>"), new ImageDeleteConfirmListener(this))
                    .setNegativeButton(Html.fromHtml("<font color='#FF2948'>No</font>"), new ImageDeleteCancelListener(this));
            alertDialogBuilder.show();

        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        super.onResume();
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        changeToolbarbg();
        // Preloads the interstitial at slot 2 so that onBackPressed can show it.
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    private void setupBanner() {
        // Puts a native ad into native_container, using native id slot 2.
        ViewGroup adContainer = findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAd(adContainer, "EFEBEB", "2", AdManager.nativeIds[2], "");
    }

    /**
     * One page per imageList entry. Each page's key is its inflated view, which isViewFromObject
     * compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            // Inflated without a parent and then added to the container. destroyItem must remove
            // the same view.
            View imageLayout = LayoutInflater.from(SVDO_W_SaveImageViewerActivity.this).inflate(R.layout.svdo_w_imageview_row, null);
            // Loads the file at this entry's path into the PhotoView inside the row layout.
            ImageLoader.with(view.getContext()).load(imageList.get(position).path).into((PhotoView) imageLayout.findViewById(R.id.imgDisplay));
            view.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 marks a page whose item is no longer in the list
            return imageList.contains(object) ? imageList.indexOf(object) : -2;
        }
    }
}
