/*
 * Runnable tied to one video list activity: each run builds an a_2 from the activity's B() result,
 * hands it the fragment_container id and the activity's videoFragment through e(), then calls c().
 */
package app.player.ui;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_VideoListActivity;

import k1.a_2;
import k1.c0_2;

public final class AddFragmentRunnable implements Runnable {

  public final HPLAY_SX_VideoListActivity activity;

  public AddFragmentRunnable(HPLAY_SX_VideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    HPLAY_SX_VideoListActivity activity = this.activity;
    // Puts the activity's video fragment into fragment_container each time this runs.
    c0_2 fm = activity.B();
    a_2 ft = new a_2(fm);
    ft.e(R.id.fragment_container, activity.videoFragment);
    ft.c();
  }
}
