/*
 * Lets the user pick one of twelve theme thumbnails from a grid. The chosen index is stored under
 * key "pos" in the "position" preferences. The stored index drives the adapter's highlighted cell
 * and the header background. A grid click saves the index, shows an interstitial and then opens
 * PagerActivity with the index as the "theme" extra. onResume reads the preference again, so the
 * grid and header match the stored value whenever the screen comes back.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.Theme;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager.PagerActivity;
import com.personal.adsdk.Globals;

import app.gallery.BaseActivity;

import themes.ThemeAdapter;

public class Aone_ThemeActivity extends BaseActivity{
	public GridView thumb;
	public ImageView back;
	/**
	 * Theme index, expected to be 0 to 11, read from the "pos" preference with 0 as the default.
	 */
	public int selected_pos;
	public ThemeAdapter ta;
	public LinearLayout header;
	@Override
	public void onResume() {
		super.onResume();
		selected_pos = getSharedPreferences("position", MODE_PRIVATE).getInt("pos", 0);
		// ta is created in onCreate, which always runs before onResume, so it is set here.
		ta.selectedPosition = selected_pos;
		ta.notifyDataSetChanged();
		setbgfortheme();
		// Preloads interstitials: AdManager with id index 1 for grid clicks, and AdManager2 with
		// id index 2 for onBackPressed.
		AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
		AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
	}
	
	/**
	 * Maps the index to a header drawable, one per index (for example 4 gives bg_theme5). A value
	 * outside 0 to 11 leaves the current background unchanged.
	 */
	public void setbgfortheme() {
		if(selected_pos==0){
			header.setBackgroundResource(R.drawable.bg_theme1);
		}
		if(selected_pos==1){
			header.setBackgroundResource(R.drawable.bg_theme2);
		}
			if(selected_pos==2){
				header.setBackgroundResource(R.drawable.bg_theme3);
		}
			if(selected_pos==3){
				header.setBackgroundResource(R.drawable.bg_theme4);
		}
			if(selected_pos==4){
				header.setBackgroundResource(R.drawable.bg_theme5);
		}
			if(selected_pos==5){
				header.setBackgroundResource(R.drawable.bg_theme6);
		}
		if(selected_pos==6){
			header.setBackgroundResource(R.drawable.bg_theme7);
		}
			if(selected_pos==7){
				header.setBackgroundResource(R.drawable.bg_theme8);
		}
			if(selected_pos==8){
				header.setBackgroundResource(R.drawable.bg_theme9);
		}
			if(selected_pos==9){
				header.setBackgroundResource(R.drawable.bg_theme10);
		}
			if(selected_pos==10){
				header.setBackgroundResource(R.drawable.bg_theme11);
		}
			if(selected_pos==11){
				header.setBackgroundResource(R.drawable.bg_theme12);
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.aone_activity_theme);
		Globals.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header),8);
		AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB","2", AdManager.nativeIds[2], "");
		back= findViewById(R.id.iv_Back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
		header= findViewById(R.id.topheader);
		selected_pos = getSharedPreferences("position", MODE_PRIVATE).getInt("pos", 0);

		// Grid position N shows drawable g(N+1), so grid positions match the theme indexes used by
		// setbgfortheme.
		int[] drawable = new int[]{
								R.drawable.g1,
								R.drawable.g2,
								R.drawable.g3,
								R.drawable.g4,
								R.drawable.g5,
								R.drawable.g6,
								R.drawable.g7,
								R.drawable.g8,R.drawable.g9,
								R.drawable.g10,
								R.drawable.g11,
								R.drawable.g12,

		};
		thumb= findViewById(R.id.themegrid);
		ta=new ThemeAdapter(this, drawable);
		thumb.setAdapter(ta);
		setbgfortheme();
		thumb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				SharedPreferences settings = Aone_ThemeActivity.this.getSharedPreferences("position", Context.MODE_PRIVATE); 
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("pos", position); 
				// commit writes synchronously, so the new index is already stored when
				// PagerActivity's onResume reads the same preference.
				editor.commit();
				ta.selectedPosition = position;
				ta.notifyDataSetChanged();
				// PagerActivity starts only from the ad's onComplete; position is final so the
				// callback can capture it.
				AdManager.getInstance(Aone_ThemeActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, Aone_ThemeActivity.this, new AdCallback() {
					@Override
					public void onComplete() {
						Intent i = new Intent(Aone_ThemeActivity.this,
								PagerActivity.class);
						i.putExtra("theme", position);
						startActivity(i);
					}
				},"",AdManager.forwardAdMode);
			}
		});

	}


}
