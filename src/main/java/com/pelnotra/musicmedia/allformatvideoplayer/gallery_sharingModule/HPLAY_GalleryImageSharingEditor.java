/*
 * Shows the media items of a list picked from the launching screen in a swipeable pager, with
 * buttons to delete, share, set as wallpaper, show file details, choose a page transition and
 * start a timed slideshow. onCreate reads the launch extras, points the static currentImages at
 * the matching list, then wires the pager, its page listener, a tap listener and a touch listener.
 * onPageSelected keeps currentPosition, imagePath and the counter text in step, and each button in
 * onClick acts on whatever imagePath holds at that moment. Slideshow state is shared by
 * slideShowTimer, isSlideShowRunning and SlideshowIndex: SlideShowTask advances the pager until
 * the index reaches the list size, and a tap or touch on the pager stops it early in the same way.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

import app.gallery.dialog.DialogCloseListener;
import app.gallery.dialog.DialogDismissListener;
import app.gallery.dialog.DismissSlideshowListener;
import app.gallery.dialog.DurationSelectListener;
import app.gallery.dialog.SlideshowSpinnerAdapter;
import app.gallery.dialog.TransitionSelectListener;
import app.gallery2.HiddenImageFragment;
import app.gallery.BaseActivity;
import app.gallery.ImagePagerAdapter;
import listener.ImageClickListener;
import model.VideoItem;
import app.prefs.FileUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import transformer.AccordionPageTransformer;
import transformer.BackgroundToForegroundPageTransformer;
import transformer.CubeInPageTransformer;
import transformer.CubeOutPageTransformer;
import transformer.DefaultPageTransformer;
import transformer.DepthPagePageTransformer;
import transformer.DrawerPageTransformer;
import transformer.FlipHorizontalPageTransformer;
import transformer.FlipVerticalPageTransformer;
import transformer.ForegroundToBackgroundPageTransformer;
import transformer.RotateDownPageTransformer;
import transformer.RotateUpPageTransformer;
import transformer.ScaleInOutPageTransformer;
import transformer.StackPageTransformer;
import transformer.TabletPageTransformer;
import transformer.ZoomInPageTransformer;
import transformer.ZoomOutSlidePageTransformer;
import transformer.ZoomOutPageTransformer;

/**
 * The activity is its own click listener, so every view registered in onCreate is routed through
 * the one onClick switch keyed on view id.
 */
@SuppressLint({"WrongConstant"})
public class HPLAY_GalleryImageSharingEditor extends BaseActivity implements View.OnClickListener {
    // Filled once by the static initializer with 18 entries in the same order as the names array
    // in the effect branch of onClick, so entry i here and list item i there name the same
    // transformer.
    public static final ArrayList<HPLAY_GalleryImageSharingEditor.TransformerEntry> transformers = new ArrayList<>();
    // Static and set by reference in onCreate to a list owned by another screen, so it is not
    // copied. When activityname matches none of the three names it keeps whatever value it already
    // held.
    public static ArrayList<VideoItem> currentImages;
    public ImagePagerAdapter ImagePagerAdapterAdapter;
    public ViewPager ViewPagerLayout;
    // Read from the launch extras as a zero-based pager index. onCreate adds one after positioning
    // the pager to build the counter text, and onPageSelected later overwrites it with the
    // zero-based page index.
    public int currentPosition = 1;

    // SlideshowIndex is the next page SlideShowTask will move to; totalImages comes from the
    // "totalimage" extra and is used only as the right side of the counter text.
    public int SlideshowIndex = 0,  totalImages = 0;

    public ImageView btnImageEffect;

    public ImageView btnDeleteImage;

    public ImageView btnShareImage;

    public TextView txtCurrentImageNo;

    public VideoView videoView;

    public ImageView btnSetWallpaper;

    public ImageView btnSlideShow;

    public ImageView btnEditImage;

    public ImageView btnImageDetails;

    public Toolbar mtoolbar;

    public LinearLayout controlsLayout;

    // Path of the item on screen; the delete, details, share and wallpaper branches all read it,
    // and onPageSelected replaces it on each page change.
    public String imagePath;

    // Non-null only while a slideshow is scheduled. Every stop path cancels it, purges it and sets
    // it back to null, so a null check is enough to tell whether one is running.
    public Timer slideShowTimer = null;

    public Handler handler;

    // Passed to startActivityForResult when the wallpaper chooser is opened.
    public int wallpaperRequestCode = 111;

    public Typeface typeface;

    public RadioGroup radioGroup;

    public int slideShowInterval = 1000;

    public String activityName = "null";

    public j.g_2 effectDialog = null;

    // Checked by the pager's tap and touch listeners so that a touch stops a running slideshow;
    // every stop path sets it back to false.
    public boolean isSlideShowRunning = false;

    // Moves the pager forward one image per run and stops the slideshow after the last image.
    public class SlideShowTask implements Runnable {
        @Override
        public void run() {
            // Equality with the list size means every page has been shown. For 3 images the runs
            // move to pages 0, 1 and 2, and the fourth run sees 3 == 3 and stops; the index goes
            // back to 0 so the next slideshow starts at the first image.
            if (HPLAY_GalleryImageSharingEditor.this.SlideshowIndex == HPLAY_GalleryImageSharingEditor.currentImages.size()) {
                HPLAY_GalleryImageSharingEditor.this.SlideshowIndex = 0;
                try {
                    // The timer may already be null if a tap or touch stopped the slideshow before
                    // this run, so teardown only happens when it is still set.
                    if (HPLAY_GalleryImageSharingEditor.this.slideShowTimer != null) {
                        HPLAY_GalleryImageSharingEditor.this.slideShowTimer.cancel();
                        HPLAY_GalleryImageSharingEditor.this.slideShowTimer.purge();
                        HPLAY_GalleryImageSharingEditor.this.slideShowTimer = null;
                        HPLAY_GalleryImageSharingEditor.this.isSlideShowRunning = false;
                        HPLAY_GalleryImageSharingEditor.this.showControls();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // The index is read and then incremented before the pager moves, so the next run
            // targets the following page; the true argument asks for a smooth scroll rather than a
            // jump.
            ViewPager pager = HPLAY_GalleryImageSharingEditor.this.ViewPagerLayout;
            int index = HPLAY_GalleryImageSharingEditor.this.SlideshowIndex;
            HPLAY_GalleryImageSharingEditor.this.SlideshowIndex = HPLAY_GalleryImageSharingEditor.this.SlideshowIndex + 1;
            pager.setCurrentItem(index, true);
        }
    }

    // Pairs a transformer class with its simple name. toString returns that name, so any view that
    // shows an entry through toString displays the class's simple name.
    public static final class TransformerEntry {
        public final Class<? extends ViewPager.PageTransformer> transformerClass;
        public final String transformerName;

        public TransformerEntry(Class<? extends ViewPager.PageTransformer> cls) {
            this.transformerClass = cls;
            this.transformerName = cls.getSimpleName();
        }

        @Override
        public String toString() {
            return this.transformerName;
        }
    }

    static {
        // DefaultPageTransformer comes first so that index 0 lines up with the "Default" item in
        // the effect list, and the rest follow the same order as that list.
        transformers.add(new TransformerEntry(DefaultPageTransformer.class));
        transformers.add(new TransformerEntry(AccordionPageTransformer.class));
        transformers.add(new TransformerEntry(BackgroundToForegroundPageTransformer.class));
        transformers.add(new TransformerEntry(CubeInPageTransformer.class));
        transformers.add(new TransformerEntry(CubeOutPageTransformer.class));
        transformers.add(new TransformerEntry(DepthPagePageTransformer.class));
        transformers.add(new TransformerEntry(FlipHorizontalPageTransformer.class));
        transformers.add(new TransformerEntry(FlipVerticalPageTransformer.class));
        transformers.add(new TransformerEntry(ForegroundToBackgroundPageTransformer.class));
        transformers.add(new TransformerEntry(RotateDownPageTransformer.class));
        transformers.add(new TransformerEntry(RotateUpPageTransformer.class));
        transformers.add(new TransformerEntry(ScaleInOutPageTransformer.class));
        transformers.add(new TransformerEntry(StackPageTransformer.class));
        transformers.add(new TransformerEntry(TabletPageTransformer.class));
        transformers.add(new TransformerEntry(ZoomInPageTransformer.class));
        transformers.add(new TransformerEntry(ZoomOutSlidePageTransformer.class));
        transformers.add(new TransformerEntry(ZoomOutPageTransformer.class));
        transformers.add(new TransformerEntry(DrawerPageTransformer.class));
    }

    // Makes the toolbar and the control bar visible again. Every slideshow stop path calls it,
    // whether the slideshow ends by itself or is stopped by a tap or touch.
    public void showControls() {
        this.mtoolbar.setVisibility(View.VISIBLE);
        this.controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The timer is cancelled so that no queued SlideShowTask runs after leaving. purge drops
        // the cancelled tasks, and nulling the field marks that no slideshow is scheduled.
        finish();
        // finish only marks the activity to close, and this method keeps running, so the timer
        // teardown after it still happens.
        if (this.slideShowTimer != null) {
            this.slideShowTimer.cancel();
            this.slideShowTimer.purge();
            this.slideShowTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        File file;
        // Views whose ids have no case here, such as the control bar registered in onCreate, fall
        // through to the default branch and do nothing.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                return;
            case R.id.btnDeleteImage:
                // Removes the media store row whose _data column equals this path. The path goes
                // in as a selection argument instead of being joined into the query string; no
                // File.delete call is made here.
                file = new File(this.imagePath);
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                // The position is stepped back by one and the adapter is asked to refresh, so the
                // pager reflects the list after the deletion.
                this.currentPosition = this.currentPosition - 1;
                this.ImagePagerAdapterAdapter.refresh();
                return;
            case R.id.btnImageDetails:
                Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.hplay_image_detail_dialog);
                dialog.setCancelable(true);
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                txtTitle.setTypeface(this.typeface);
                TextView txtImageName = dialog.findViewById(R.id.txtImageName);
                txtImageName.setTypeface(this.typeface);
                TextView txtImagePath = dialog.findViewById(R.id.txtImagePath);
                txtImagePath.setTypeface(this.typeface);
                TextView txtImageSize = dialog.findViewById(R.id.txtImageSize);
                txtImageSize.setTypeface(this.typeface);
                TextView txtImageDate = dialog.findViewById(R.id.txtImageDate);
                txtImageDate.setTypeface(this.typeface);
                TextView txtclose = dialog.findViewById(R.id.btnCloseDialog);
                txtclose.setTypeface(this.typeface);
                try {
                    // The details are only filled in when the file exists; otherwise the dialog
                    // still opens with whatever text the layout defines.
                    File imageFile = new File(this.imagePath);
                    if (imageFile.exists()) {
                        Date dateModified = new Date(imageFile.lastModified());
                        // Integer division truncates, so a 1,500-byte file counts as 1 KB.
                        int lengthInKb = (int) (imageFile.length() / 1024);
                        String imageName = FileUtils.getFileName(this.imagePath);
                        txtImageName.setText(imageName);
                        txtImagePath.setText(this.imagePath);
                        StringBuilder sizeBuilder = new StringBuilder().append("");
                        double sizeInKb = (double) lengthInKb;
                        // Sizes over 1024 KB show in MB, all others in KB. 2,621,440 bytes gives
                        // 2560 KB, d = 2.5, and "2.50 MB". 512,000 bytes gives 500 KB, d ≈ 0.49,
                        // and "500.00 KB". Exactly 1024 KB gives d = 1.0, which is not above 1, so
                        // it shows "1024.00 KB".
                        double d = sizeInKb / 1024.0d;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String sizeText = d > 1.0d ? "" + decimalFormat.format(d) + " MB" : "" + decimalFormat.format((long) lengthInKb) + " KB";
                        txtImageSize.setText(sizeBuilder.append(sizeText).append("").toString());
                        // Shown in the default string form of java.util.Date, not in a localized
                        // date format.
                        txtImageDate.setText("" + dateModified);
                        Log.e("GalleryImageSharing", "date: " + dateModified);
                        Log.e("GalleryImageSharing", "length: " + lengthInKb);
                        Log.e("GalleryImageSharing", "filename: " + imageName);
                        Log.e("GalleryImageSharing", "imagePath: " + this.imagePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The close button gets a listener built from this activity and this dialog, so it
                // can act on this one dialog instance.
                txtclose.setOnClickListener(new DialogCloseListener(this, dialog));
                dialog.show();
                return;
            case R.id.btnImageEffect:
                j.g_2.a_2 builder = new j.g_2.a_2(this, R.style.alert_dialog);
                View inflate = getLayoutInflater().inflate(R.layout.hplay_effect_dialog_listview, null);
                builder.a.q = inflate;
                ((TextView) inflate.findViewById(R.id.txtTitle)).setTypeface(this.typeface);
                // The cancel button in the effect list is handed this activity through
                // DismissSlideshowListener.
                inflate.findViewById(R.id.btncanceldelete).setOnClickListener(new DismissSlideshowListener(this));
                ((LinearLayout) inflate.findViewById(R.id.lin_main)).setBackgroundColor(0);
                ListView listView = inflate.findViewById(R.id.listView1);
                // These display names must stay in the same order as the transformers list filled
                // in the static initializer, because the two line up by position.
                listView.setAdapter(new SlideshowSpinnerAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, new String[]{"Default", "Accordion", "BackgroundToForeground", "CubeIn", "CubeOut", "DepthPage", "FlipHorizontal", "FlipVertical", "ForegroundToBackground", "RotateDown", "RotateUp", "ScaleInOut", "Stack", "Tablet", "ZoomIn", "ZoomOutSlide", "ZoomOut", "Drawer"}));
                // Item clicks go to a TransitionSelectListener that receives this activity.
                listView.setOnItemClickListener(new TransitionSelectListener(this));
                this.effectDialog = builder.d();
                return;
            case R.id.btnSetWallpaper:
                try {
                    // FileProvider builds a content URI under the authority packageName +
                    // ".provider", which must match a provider declared for the app. getUriForFile
                    // throws IllegalArgumentException for a path its configuration does not cover,
                    // and the catch below swallows that.
                    Uri wallpaperUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(this.imagePath));
                    // ATTACH_DATA is the standard "set as" action. The read grant lets the chosen
                    // app open the content URI without file access of its own.
                    Intent wallpaperIntent = new Intent("android.intent.action.ATTACH_DATA");
                    wallpaperIntent.setDataAndType(wallpaperUri, "image/*");
                    wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    wallpaperIntent.putExtra("jpg", "image/*");
                    wallpaperIntent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                    startActivityForResult(Intent.createChooser(wallpaperIntent, getString(R.string.set_as)), this.wallpaperRequestCode);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.btnShareImage:
                try {
                    // Uses the same provider authority as the wallpaper branch, and the URI is
                    // sent as the standard stream extra of a SEND intent.
                    Uri uploadFileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(this.imagePath));
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", uploadFileUri);
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.btnSlideShow:
                Dialog slideShowDialog = new Dialog(this, R.style.alert_dialog);
                slideShowDialog.requestWindowFeature(1);
                slideShowDialog.setContentView(R.layout.hplay_slide_show_dialog);
                slideShowDialog.setCancelable(true);
                ((TextView) slideShowDialog.findViewById(R.id.txtTitle)).setTypeface(this.typeface);
                // The radio group is kept in a field so that code holding this activity, such as
                // the listeners built below, can reach the chosen duration after this method
                // returns.
                this.radioGroup = slideShowDialog.findViewById(R.id.radioGroup);
                ((RadioButton) this.radioGroup.findViewById(R.id.radio1)).setTypeface(this.typeface);
                ((RadioButton) this.radioGroup.findViewById(R.id.radio2)).setTypeface(this.typeface);
                ((RadioButton) this.radioGroup.findViewById(R.id.rado3)).setTypeface(this.typeface);
                ((RadioButton) this.radioGroup.findViewById(R.id.radio4)).setTypeface(this.typeface);
                ((RadioButton) this.radioGroup.findViewById(R.id.radio5)).setTypeface(this.typeface);
                Button button = slideShowDialog.findViewById(R.id.btnOkSlideShowDailog);
                button.setTypeface(this.typeface);
                // OK and cancel each get listeners built from this activity and this dialog.
                button.setOnClickListener(new DurationSelectListener(this, slideShowDialog));
                ((RelativeLayout) slideShowDialog.findViewById(R.id.btnCancelSlideShowDialog)).setOnClickListener(new DialogDismissListener(this, slideShowDialog));
                slideShowDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hplay_image_editor);
        this.mtoolbar = findViewById(R.id.my_toolbar);
        ((ImageView) this.mtoolbar.findViewById(R.id.btnBack)).setOnClickListener(this);
        setSupportActionBar(this.mtoolbar);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        this.txtCurrentImageNo = findViewById(R.id.txtCurrentImageNo);
        this.btnShareImage = findViewById(R.id.btnShareImage);
        this.videoView = findViewById(R.id.videoview);
        this.btnDeleteImage = findViewById(R.id.btnDeleteImage);
        this.btnImageEffect = findViewById(R.id.btnImageEffect);
        this.btnSetWallpaper = findViewById(R.id.btnSetWallpaper);
        this.btnSlideShow = findViewById(R.id.btnSlideShow);
        this.btnEditImage = findViewById(R.id.btnEditImnage);
        this.btnImageDetails = findViewById(R.id.btnImageDetails);
        this.controlsLayout = findViewById(R.id.linearLayout2);
        applyFont((ViewGroup) findViewById(android.R.id.content));
        this.btnShareImage.setOnClickListener(this);
        this.btnDeleteImage.setOnClickListener(this);
        this.btnImageEffect.setOnClickListener(this);
        this.btnSetWallpaper.setOnClickListener(this);
        this.btnSlideShow.setOnClickListener(this);
        this.btnEditImage.setOnClickListener(this);
        this.btnImageDetails.setOnClickListener(this);
        this.controlsLayout.setOnClickListener(this);
        // These keys must match the ones the launching screen puts; the two int extras fall back
        // to 0 when absent.
        this.imagePath = intent.getStringExtra("imagePath");
        this.totalImages = intent.getIntExtra("totalimage", 0);
        this.currentPosition = intent.getIntExtra("currenrtPosition", 0);
        this.activityName = intent.getStringExtra("activityname");
        HashMap hashMap = new HashMap<>();
        // activityname decides whose static list is shown: the filtered image list, the current
        // video list or the hidden image list.
        if (this.activityName.equals("InnerImageSelectActivity")) {
            currentImages = HPLAY_GallerySharingSelectImageActivity.filteredImageList;
        } else if (this.activityName.equals("InnerVideoSelectActivity")) {
            currentImages = HPLAY_VideoSelectActivity.currentVideos;
        } else if (this.activityName.equals("HidePhotoFragment")) {
            currentImages = HiddenImageFragment.hiddenImages;
        }
        // With no list or an empty one the pager gets no adapter and none of the listeners below
        // are attached.
        if (currentImages != null && !currentImages.isEmpty()) {
            for (int i = 0; i < currentImages.size(); i++) {
                hashMap.put(currentImages.get(i).name, currentImages.get(i).path);
            }
            this.ImagePagerAdapterAdapter = new ImagePagerAdapter(this, currentImages);
            this.ViewPagerLayout = findViewById(R.id.container);
            this.ViewPagerLayout.setAdapter(this.ImagePagerAdapterAdapter);
            // Launched with currenrtPosition 4 and totalimage 10, the pager opens on page 4 and
            // the counter reads "5/10".
            this.ViewPagerLayout.setCurrentItem(this.currentPosition);
            this.currentPosition++;
            this.txtCurrentImageNo.setText(this.currentPosition + "/" + this.totalImages);
            ImageSwitcher imageSwitcher = findViewById(R.id.imageSwitcher);
            this.ViewPagerLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                    Log.e("GalleryImageSharing", "onPageScrollStateChanged: " + i);
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                    Log.e("GalleryImageSharing", "onPageScrolled: " + i);
                }

                @Override
                public void onPageSelected(int i) {
                    Log.e("GalleryImageSharing", "onPageSelected: " + i);
                    // Selecting page 2 with totalImages 10 stores 2, takes that item's path for
                    // the buttons, and shows "3/10".
                    HPLAY_GalleryImageSharingEditor.this.currentPosition = i;
                    HPLAY_GalleryImageSharingEditor.this.imagePath = HPLAY_GalleryImageSharingEditor.currentImages.get(i).path;
                    HPLAY_GalleryImageSharingEditor.this.txtCurrentImageNo.setText((i + 1) + "/" + HPLAY_GalleryImageSharingEditor.this.totalImages);
                }
            });
            // A tap on a page only has an effect while a slideshow runs: it stops the slideshow,
            // shows the controls and tears down the timer.
            this.ImagePagerAdapterAdapter.clickListener = new ImageClickListener() {
                @Override
                public void onItemClick(Object obj, Object obj2, Object obj3, View view) {
                    if (HPLAY_GalleryImageSharingEditor.this.isSlideShowRunning) {
                        HPLAY_GalleryImageSharingEditor.this.isSlideShowRunning = false;
                        HPLAY_GalleryImageSharingEditor.this.showControls();
                        if (HPLAY_GalleryImageSharingEditor.this.slideShowTimer != null) {
                            HPLAY_GalleryImageSharingEditor.this.slideShowTimer.cancel();
                            HPLAY_GalleryImageSharingEditor.this.slideShowTimer.purge();
                            HPLAY_GalleryImageSharingEditor.this.slideShowTimer = null;
                        }
                    }
                }
            };
            // Touch stops a running slideshow the same way as a tap.
            this.ViewPagerLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (HPLAY_GalleryImageSharingEditor.this.isSlideShowRunning) {
                        HPLAY_GalleryImageSharingEditor.this.isSlideShowRunning = false;
                        HPLAY_GalleryImageSharingEditor.this.showControls();
                        if (HPLAY_GalleryImageSharingEditor.this.slideShowTimer != null) {
                            HPLAY_GalleryImageSharingEditor.this.slideShowTimer.cancel();
                            HPLAY_GalleryImageSharingEditor.this.slideShowTimer.purge();
                            HPLAY_GalleryImageSharingEditor.this.slideShowTimer = null;
                        }
                    }
                    // Returning false leaves the event unconsumed, so the pager still handles the
                    // swipe that interrupted the slideshow.
                    return false;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check guards the case where the layout has no view with the videoview id.
        // Pausing here and starting again in onResume ties playback to the activity being in the
        // foreground.
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.videoView != null) {
            // onResume also runs right after onCreate, so this start call happens on the first
            // launch too, not only on return from pause.
            this.videoView.start();
        }
    }
}
