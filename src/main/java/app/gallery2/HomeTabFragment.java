/*
 * Drives the gallery home screen. a0 inflates the layout, adds four tabs in a fixed order, sets
 * their font, shows p1, requests a native ad, tints and wires the bottom icons, and registers a
 * TabSelectListener that calls back into showFragment and showPrivateFragment. Those two methods
 * keep exactly one of frame_layout and private_frame_layout visible. The static theme_pos is
 * reloaded from the "position" preferences in both a0 and q0 and applied by applyTheme, and q0
 * also consumes AppState.pendingTab. a0 has to run before q0, showFragment and
 * showPrivateFragment, because they use rootView, tabLayout and galleryIcon, which only a0
 * assigns.
 */
package app.gallery2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.state.AppState;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.HPLAY_ChatRoom;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;

/**
 * Hosts the Photos and Videos tabs and swaps p1 and p2 into R.id.frame_layout; the two vault tabs
 * put HiddenImageFragment or HideVideoFragment into R.id.private_frame_layout. The bottom icons
 * open other screens only after an interstitial closes.
 */
public class HomeTabFragment extends GalleryBaseFragment {
    /**
     * The inflated view is kept after a0 returns so the show methods can look up the two frame
     * containers and toggle them.
     */
    public View rootView;
    public TabLayout tabLayout;
    public Typeface typeface;
    public ImageView galleryIcon, calling, play, status;
    /**
     * Theme index read from key "pos" in the "position" preferences, with 0 as the default, and
     * applyTheme knows the values 0 to 11. Because it is static, every instance shares the value,
     * and TabSelectListener also reads it.
     */
    public static int theme_pos = 0;
    /**
     * p1 and p2 are created once per a0 call and reused on every switch to the Photos or Videos
     * tab, whereas the vault tabs get a fresh fragment each time.
     */
    public GalleryImageFragment p1;
    public VideoAlbumFragment p2;

    @Override
    public void R(Activity activity) {
        G = true;
    }

    @Override
    public void S(Context context) {
        super.S(context);
    }

    @Override
    public void T(k1.m_2 fragment) {
    }

    /**
     * Puts the given fragment into frame_layout, shows that container and hides
     * private_frame_layout. Unlike showPrivateFragment, it leaves MainActivity.addAlbumButton
     * alone and sets the 4097 transition.
     */
    public void showFragment(k1.m_2 fragment) {
        k1.c0_2 fm = k().B();
        k1.a_2 fragmentTransaction = new k1.a_2(fm);
        fragmentTransaction.e(R.id.frame_layout, fragment);
        rootView.findViewById(R.id.frame_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.private_frame_layout).setVisibility(View.GONE);

        // 4097 = fragment open transition
        fragmentTransaction.f = 4097;
        fragmentTransaction.c();


    }

    /**
     * Shows a vault fragment in R.id.private_frame_layout in place of the album grid.
     */
    public void showPrivateFragment(k1.m_2 fragment) {
        k1.a_2 fragmentTransaction = new k1.a_2(k().B());
        fragmentTransaction.e(R.id.private_frame_layout, fragment);
        fragmentTransaction.c();
        // The button is hidden whenever a vault tab is shown, as in a0, and neither show method
        // turns it back on.
        MainActivity.addAlbumButton.setVisibility(View.GONE);
        rootView.findViewById(R.id.frame_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.private_frame_layout).setVisibility(View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters, and the view is
        // returned at the end of a0.
        rootView = inflater.inflate(R.layout.hplay_fragment_home, container, false);
        MainActivity.addAlbumButton.setVisibility(View.GONE);
        // Typeface.createFromAsset throws if fonts/Roboto-Medium.ttf is missing from the assets,
        // so the file must ship with the app.
        typeface = Typeface.createFromAsset(k().getAssets(), "fonts/Roboto-Medium.ttf");
        tabLayout = rootView.findViewById(R.id.tab);
        p1 = new GalleryImageFragment();
        p2 = new VideoAlbumFragment();

        // The add order fixes the tab indexes that TabSelectListener switches on (0 Photos, 1
        // Videos, 2 Hidden Photos, 3 Hidden Videos) and the index 1 used in q0, so change all
        // three together.
        add_tab("Photos");
        add_tab("Videos");
        add_tab("Hidden Photos");
        add_tab("Hidden Videos");

        tabLayout.setTabGravity(0);
        // Child 0 of the TabLayout is expected to be a ViewGroup holding one ViewGroup per tab,
        // and every TextView directly inside a tab gets the Roboto font. A child of another type
        // makes the casts throw ClassCastException.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
        // The first tab is selected while it is being added, before TabSelectListener is
        // registered below, so no listener call shows p1 and this explicit call is needed.
        showFragment(p1);

        ViewGroup adBaseContainer = rootView.findViewById(R.id.native_container);
        AdManager.getInstance(k())
                .showNativeAd(adBaseContainer,
                        "EFEBEB", "2", AdManager.nativeIds[2], "");
        play = rootView.findViewById(R.id.play);
        galleryIcon = rootView.findViewById(R.id.gallery);
        calling = rootView.findViewById(R.id.calling);
        status = rootView.findViewById(R.id.status);
        status.getDrawable().setColorFilter(G().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        play.getDrawable().setColorFilter(G().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        calling.getDrawable().setColorFilter(G().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        // This primary tint lasts only until applyTheme at the end of a0, which recolours
        // galleryIcon for any theme_pos from 0 to 11; other values keep it.
        galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only in onComplete. The host activity is finished after the
                // start so back does not return here.
                AdManager.getInstance(k())
                        .showInterstitial(R.mipmap.ad_ic_launcher,
                                k(),
                                new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        Q0(new Intent(k(), HPLAY_SX_FolderListActivity.class));
                                        k().finish();
                                    }
                                }, "", AdManager.forwardAdMode);

            }
        });
        galleryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Uses the same interstitial-then-navigate pattern as play, opening HPLAY_ChatRoom and
        // finishing the host; status below opens SVDO_W_MainActivity the same way.
        calling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(k())
                        .showInterstitial(R.mipmap.ad_ic_launcher,
                                k(),
                                new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        Q0(new Intent(k(), HPLAY_ChatRoom.class));
                                        k().finish();
                                    }

                                }, "", AdManager.forwardAdMode);

            }
        });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(k())
                        .showInterstitial(R.mipmap.ad_ic_launcher,
                                k(),
                                new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        Q0(new Intent(k(), SVDO_W_MainActivity.class));
                                        k().finish();
                                    }
                                }, "", AdManager.forwardAdMode);

            }
        });


        tabLayout.setOnTabSelectedListener(new TabSelectListener(this));
        // The value is read here so the first applyTheme already uses the saved theme, and q0
        // repeats the read so a value changed elsewhere takes effect there.
        SharedPreferences sharedPreferences = k().getSharedPreferences("position", Context.MODE_PRIVATE);
        theme_pos = sharedPreferences.getInt("pos", 0);
        applyTheme();

        return rootView;
    }

    @Override
    public void d0() {
        G = true;
    }

    @Override
    public void q0() {
        G = true;
        // A pendingTab of 1 acts on tab index 1, the Videos tab, and is then reset to 0 so the
        // request is handled only once. Any other value leaves the current tab as it is.
        if (AppState.pendingTab == 1) {

            TabLayout.g_2 videosTab =
                    tabLayout.g(1);
            videosTab.a();
            AppState.pendingTab = 0;
        }
        SharedPreferences sharedPreferences = k().getSharedPreferences("position", Context.MODE_PRIVATE);
        theme_pos = sharedPreferences.getInt("pos", 0);
        applyTheme();
    }

    /**
     * Each theme_pos n from 0 to 11 picks background bg_theme(n+1) and galleryIcon tint c(n+1);
     * for example, theme_pos 4 gives bg_theme5 and c5. The values are exclusive, so at most one
     * branch runs, and a value outside 0 to 11 changes nothing.
     */
    public void applyTheme() {
        if (theme_pos == 0) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme1);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c1), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 1) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme2);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c2), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 2) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme3);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c3), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 3) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme4);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c4), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 4) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme5);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c5), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 5) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme6);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c6), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 6) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme7);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c7), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 7) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme8);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c8), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 8) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme9);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c9), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 9) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme10);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c10), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 10) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme11);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c11), PorterDuff.Mode.SRC_IN);
        }
        if (theme_pos == 11) {
            tabLayout.setBackgroundResource(R.drawable.bg_theme12);
            galleryIcon.getDrawable().setColorFilter(G().getColor(R.color.c12), PorterDuff.Mode.SRC_IN);
        }

    }


    //Add tab function
    public void add_tab(String name) {

        TabLayout.g_2 tab1 = tabLayout.h();
        tab1.b(name);

        //Add the tab, selected if it is the first one
        tabLayout.a(tab1, (tabLayout.c.isEmpty()));
    }

}
