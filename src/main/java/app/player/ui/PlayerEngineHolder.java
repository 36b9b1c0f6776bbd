/*
 * Builds and owns one player for a Context, along with an HTTP data source factory and a track
 * selector, and starts it with e(true). isPlaying returns false and setPlayWhenReady does nothing
 * while player is null.
 */
package app.player.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import k5.f0_2;

public class PlayerEngineHolder {
	public f0_2 player;
	public r6.k_2.a_2 httpFactory;
	public o6.c_2 trackSelector;
	public PlaybackState playerHolder = PlaybackState.INSTANCE;
	public Context context;

	public boolean isPlaying() {
		if (player == null) {
			return false;
		} else {
			return player.k();
		}
	}

	public void setPlayWhenReady(boolean play) {
		if (player == null) {
			return;
		}

		player.e(play);
	}

	public PlayerEngineHolder(Context context) {
		this.context = context;

		r6.o_2 bandwidthMeter = new r6.o_2();
		final Context appContext = this.context;
		String appName = appContext.getString(R.string.app_name);
		int sdkInt = s6.a0_2.a;
		String versionName = "?";
		// If the lookup throws NameNotFoundException, the version stays "?" and the user agent is
		// still built.
		try {
			String packageName = appContext.getPackageName();
			versionName = appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// For app name Player, version 1.0 and Android release 10, this gives "Player/1.0
		// (Linux;Android 10) " followed by the library token.
		String userAgent = new StringBuilder().append(appName).append("/").append(versionName).append(" (Linux;Android ")
				.append(Build.VERSION.RELEASE).append(") ").append("ExoPlayerLib/2.9.6").toString();
		this.httpFactory = new r6.q_2(appContext, userAgent);
		o6.a_2.a_3 videoTrackSelectionFactory = new o6.a_2.a_3(bandwidthMeter);
		o6.c_2 selector = this.trackSelector = new o6.c_2(videoTrackSelectionFactory);
		Context playerContext = this.context;
		k5.i_2 renderersFactory = new k5.i_2(playerContext);
		k5.g_2 loadControl = new k5.g_2();
		int sdkVersion = s6.a0_2.a;
		Looper looper = Looper.myLooper();
		// Uses the calling thread's looper, or the main looper when the thread has none.
		Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
		l5.a_2.a_3 analyticsFactory = new l5.a_2.a_3();
		r6.f_2 sharedBandwidthMeter;
		// Shared bandwidth meter, created once
		synchronized (c5.a_2.class) {
			if (c5.a_2.a == null) {
				c5.a_2.a = new r6.o_2.b_2().a();
			}
			sharedBandwidthMeter = c5.a_2.a;
		}
		player = new f0_2(playerContext, renderersFactory, selector, loadControl, null, sharedBandwidthMeter, analyticsFactory, playerLooper);
		// This is the same call setPlayWhenReady(true) makes.
		player.e(true);
	}

}
