/*
 * Handles a click by dismissing the current dialog and building a second confirm dialog for one
 * video. Its confirm choice goes to a DeleteVideoConfirmListener made from the adapter and video.
 * Its cancel choice goes to the shared CancelDialogListener instance. All three values come from
 * the constructor and sit in final fields.
 */
package app.videolist;

import android.view.View;

import r8.d_2;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import s2.g_2;

import java.util.Objects;

import model.VideoItem;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
	public final VideoAdapter adapter;
	public final d_2 dialog;
	public final VideoItem video;

	@Override
	public final void onClick(View view) {
		VideoAdapter adapter = this.adapter;
		d_2 dialog = this.dialog;
		VideoItem video = this.video;

		// Throws NullPointerException before any dialog is touched if no adapter was given.
		Objects.requireNonNull(adapter);

		// The first dialog is closed before the new one is built, so the two are not shown
		// together.
		dialog.dismiss();
		g_2.a_2 builder = new g_2.a_2(adapter.activity);
		builder.k = adapter.activity.getString(R.string.confirm) + " ?";
		builder.l = adapter.activity.getString(R.string.confirm_delete);
		builder.m = adapter.activity.getString(R.string.confirm_cancel);
		builder.s = new DeleteVideoConfirmListener(adapter, video);
		builder.t = CancelDialogListener.INSTANCE;
		new g_2(builder).show();
	}

	public ConfirmDeleteClickListener(VideoAdapter adapter, d_2 dialog, VideoItem video) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.video = video;
	}
}
