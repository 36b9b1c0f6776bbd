/*
 * Previews the twelve themes in an UltraViewPager that opens at the index passed in the "theme"
 * extra. A static image shows the chosen thumbnail, and the toolbar and apply button are styled
 * from the stored "pos" preference. The listener methods it implements are also called directly
 * with null arguments during setup. Those calls build the page indicator, raise it above the
 * pages, and turn on infinite looping and timed auto-scroll. The apply button and system back both
 * leave through an AdManager2 interstitial. The static fields linear and selectedTheme are shared
 * by every instance of the activity.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.personal.adsdk.Globals;

import pager.AutoScrollTask;
import pager.IndicatorListener;
import pager.PageIndicator;
import pager.ThumbAdapter;

import app.ui.transformer.ZoomOutPageTransformer;

public class PagerActivity extends Activity implements
		AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, android.view.View.OnClickListener,ThumbAdapter.ThumbAdapterListener{
	public UltraViewPager ultraViewPager;
	public UltraViewPager.Orientation indicatorOrientation;
	public ThumbAdapter thumbAdapter;
	public ImageView themeimage;
	public LinearLayout toolbar;
	public Button button;
	public int theme;
	/**
	 * Static reference to a view of this activity; onDestroy clears it only when it still belongs
	 * to the instance being destroyed.
	 */
	public static LinearLayout linear;
	public ImageView back;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aone_activity_pager);
		Globals.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header),8);
		AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB","2", AdManager.nativeIds[2], "");
        // Title comes from the "name" extra and is null when that extra is absent.
        String s=getIntent().getStringExtra("name");
		ultraViewPager = findViewById(R.id.ultra_viewpager);
		linear = findViewById(R.id.bgsetpager);
		setTitle(s);
		back= findViewById(R.id.back);
		themeimage= findViewById(R.id.themeimage);
		toolbar= findViewById(R.id.toolbar);
		button= findViewById(R.id.applytheme);
		// Theme index picked on the grid screen, defaulting to 0.
		theme=getIntent().getIntExtra("theme", 0);
        // Runs after all the findViewById calls because it uses themeimage, toolbar, button and
        // back.
        initUltraPagerScroller();
    }

    private void initUltraPagerScroller() {
        // initialize UltraViewPager
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // Page N shows bg_thumb_(N+1), matching the grid's theme indexes.
        int[] drawables = new int[] { R.drawable.bg_thumb_1, R.drawable.bg_thumb_2,
				R.drawable.bg_thumb_3, R.drawable.bg_thumb_4,
				R.drawable.bg_thumb_5, R.drawable.bg_thumb_6,
				R.drawable.bg_thumb_7, R.drawable.bg_thumb_8,
				R.drawable.bg_thumb_9, R.drawable.bg_thumb_10,
				R.drawable.bg_thumb_11,R.drawable.bg_thumb_12};

        thumbAdapter = new ThumbAdapter(this, drawables,this);
        // view pager
        ultraViewPager.setAdapter(thumbAdapter);
		// Opens the pager on the chosen theme; for example, theme 3 starts on the page showing
		// bg_thumb_4.
		ultraViewPager.setCurrentItem(theme);
		// Shows the same thumbnail in themeimage; an index outside 0 to 11 leaves the image
		// unchanged.
		if (theme==0) {
			themeimage.setImageResource(R.drawable.bg_thumb_1);
		}
		if (theme==1) {
			themeimage.setImageResource(R.drawable.bg_thumb_2);
		}
		if (theme==2) {
			themeimage.setImageResource(R.drawable.bg_thumb_3);
		}
		if (theme==3) {
			themeimage.setImageResource(R.drawable.bg_thumb_4);
		}
		if (theme==4) {
			themeimage.setImageResource(R.drawable.bg_thumb_5);
		}
		if (theme==5) {
			themeimage.setImageResource(R.drawable.bg_thumb_6);
		}
		if (theme==6) {
			themeimage.setImageResource(R.drawable.bg_thumb_7);
		}
		if (theme==7) {
			themeimage.setImageResource(R.drawable.bg_thumb_8);
		}
		if (theme==8) {
			themeimage.setImageResource(R.drawable.bg_thumb_9);
		}
		if (theme==9) {
			themeimage.setImageResource(R.drawable.bg_thumb_10);
		}
		if (theme==10) {
			themeimage.setImageResource(R.drawable.bg_thumb_11);
		}
		if (theme==11) {
			themeimage.setImageResource(R.drawable.bg_thumb_12);
		}

        // indicator
        indicatorOrientation = UltraViewPager.Orientation.HORIZONTAL;
        // The indicator is built here first, because onClick(null) casts the indicator and reads
        // its build listener.
        onItemSelected(null, null, theme, theme);
        onClick(null);
        // A null button marks this internal call, which turns on infinite looping and auto-scroll.
        onCheckedChanged(null, true);

        ultraViewPager.viewPager.A(false, new ZoomOutPageTransformer());
        // Uses the static selectedTheme as it stands now; onResume, which runs after onCreate,
        // reads the preference and applies it again.
        applyThemeStyle();


		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Leaves directly, without the ad shown by onBackPressed()
				PagerActivity.super.onBackPressed();
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Toast.makeText(PagerActivity.this, "Theme Apply Successfully", Toast.LENGTH_SHORT).show();
				// The index was already stored by the grid click; this shows the toast and then
				// leaves through the ad-backed onBackPressed.
				onBackPressed();
			}
		});
    }
    /**
     * Read from the "pos" preference on every resume and shared by all instances.
     */
    public static int selectedTheme;
    /**
     * Maps the index to a toolbar background and an apply-button background (for example 2 gives
     * bg_theme3 and bgt3). Values outside 0 to 11 leave both unchanged.
     */
    public void applyThemeStyle(){
		if (selectedTheme==0) {
			toolbar.setBackgroundResource(R.drawable.bg_theme1);
			button.setBackgroundResource(R.drawable.bgt1);
		}
		if (selectedTheme==1) {
			toolbar.setBackgroundResource(R.drawable.bg_theme2);
			button.setBackgroundResource(R.drawable.bgt2);
		}
		if (selectedTheme==2) {
			toolbar.setBackgroundResource(R.drawable.bg_theme3);
			button.setBackgroundResource(R.drawable.bgt3);
		}
		if (selectedTheme==3) {
			toolbar.setBackgroundResource(R.drawable.bg_theme4);
			button.setBackgroundResource(R.drawable.bgt4);
		}
		if (selectedTheme==4) {
			toolbar.setBackgroundResource(R.drawable.bg_theme5);
			button.setBackgroundResource(R.drawable.bgt5);
		}
		if (selectedTheme==5) {
			toolbar.setBackgroundResource(R.drawable.bg_theme6);
			button.setBackgroundResource(R.drawable.bgt6);
		}
		if (selectedTheme==6) {
			toolbar.setBackgroundResource(R.drawable.bg_theme7);
			button.setBackgroundResource(R.drawable.bgt7);
		}
		if (selectedTheme==7) {
			toolbar.setBackgroundResource(R.drawable.bg_theme8);
			button.setBackgroundResource(R.drawable.bgt8);
		}
		if (selectedTheme==8) {
			toolbar.setBackgroundResource(R.drawable.bg_theme9);
			button.setBackgroundResource(R.drawable.bgt9);
		}
		if (selectedTheme==9) {
			toolbar.setBackgroundResource(R.drawable.bg_theme10);
			button.setBackgroundResource(R.drawable.bgt10);
		}
		if (selectedTheme==10) {
			toolbar.setBackgroundResource(R.drawable.bg_theme11);
			button.setBackgroundResource(R.drawable.bgt11);
		}
		if (selectedTheme==11) {
			toolbar.setBackgroundResource(R.drawable.bg_theme12);
			button.setBackgroundResource(R.drawable.bgt12);
		}
	}
    

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Builds the indicator once, replacing any stale one
        if (ultraViewPager.getIndicator() == null) {
            UltraViewPager pager = ultraViewPager;
            PageIndicator oldIndicator = pager.pagerIndicator;
            if (oldIndicator != null) {
                pager.removeView(oldIndicator);
                pager.pagerIndicator = null;
            }
            pager.pagerIndicator = new PageIndicator(pager.getContext());
            pager.pagerIndicator.setViewPager(pager.viewPager);
            // onClick later casts this build listener back to IndicatorListener, so the listener
            // type here must match.
            pager.pagerIndicator.setIndicatorBuildListener(new IndicatorListener(pager));
            ((PageIndicator) ultraViewPager.getIndicator()).orientation = indicatorOrientation;
        }

        thumbAdapter.refresh();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only internal calls with a null button change looping or scrolling; a real
        // CompoundButton event does nothing.
        if (compoundButton == null) {
            ultraViewPager.setInfiniteLoop(b);
        }


        //auto scroll
        if (compoundButton == null) {

            if (b) {
                // The interval table maps keys 0 and 1 to 5000 and 1500, and the task itself is
                // built with 2000.
                SparseIntArray sparseIntArray = new SparseIntArray();
                sparseIntArray.put(0, 5000);
                sparseIntArray.put(1, 1500);
                // Stops any earlier task before the timer field is replaced, so the old one does
                // not keep running unreferenced.
                if (ultraViewPager.timer != null) {
                    ultraViewPager.stopTimer();
                }
                ultraViewPager.timer = new AutoScrollTask(ultraViewPager.timerCallback, 2000);
                ultraViewPager.timer.intervals = sparseIntArray;
                ultraViewPager.startTimer();
            } else {
                ultraViewPager.stopTimer();
            }
        }
    }

	@Override
	public void onClick(View view) {
		// The cast assumes the indicator already exists, which onItemSelected ensures during
		// setup.
		PageIndicator.IndicatorBuildListener buildListener = ((PageIndicator) ultraViewPager.getIndicator()).buildListener;
		if (buildListener != null) {
			// Re-adds the indicator on top of the pager
			IndicatorListener indicatorListener = (IndicatorListener) buildListener;
			UltraViewPager ultraViewPager = indicatorListener.ultraViewPager;
			// Removing the indicator first avoids adding a view that still has a parent, which
			// would throw; adding it again makes it the last child, drawn over the pages.
			ultraViewPager.removeView(ultraViewPager.pagerIndicator);
			ultraViewPager.addView(ultraViewPager.pagerIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void onBackPressed() {
		// Shows an ad first, then closes the screen
		AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
			@Override
			public void onComplete() {
				finish();
			}
		},"",AdManager.backAdMode);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Preloads the AdManager2 interstitial (id index 2) that onBackPressed shows.
		AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
		selectedTheme = getSharedPreferences("position", MODE_PRIVATE).getInt("pos", 0);
		applyThemeStyle();
	}

	@Override
	protected void onDestroy() {
		// Checking the context keeps a newer instance's view from being cleared when an older
		// instance is destroyed.
		if (linear != null && linear.getContext() == this) {
			linear = null;
		}
		super.onDestroy();
	}
}
