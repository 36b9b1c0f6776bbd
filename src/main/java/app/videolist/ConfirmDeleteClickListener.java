package app.videolist;

import android.view.View;

import bottomsheet.BottomSheetDialog;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import dialogs.ConfirmDialog;
import dialogs.ConfirmDialog.ConfirmDialogBuilder;

import java.util.Objects;

import model.VideoItem;

/**
 * Swaps the options bottom sheet for a delete confirmation. The video is only deleted from the
 * confirm button's listener, never from this click.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
	public final VideoAdapter adapter;
	public final BottomSheetDialog dialog;
	public final VideoItem video;

	@Override
	public final void onClick(View view) {
		VideoAdapter adapter = this.adapter;
		BottomSheetDialog dialog = this.dialog;
		VideoItem video = this.video;

		// Fails fast with NullPointerException before the sheet is dismissed.
		Objects.requireNonNull(adapter);

		// The sheet closes first, so the two dialogs are never shown together.
		dialog.dismiss();
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(adapter.activity);
		builder.title = adapter.activity.getString(R.string.confirm) + " ?";
		builder.message = adapter.activity.getString(R.string.confirm_delete);
		builder.cancelText = adapter.activity.getString(R.string.confirm_cancel);
		builder.confirmListener = new DeleteVideoConfirmListener(adapter, video);
		builder.cancelListener = CancelDialogListener.INSTANCE;
		new ConfirmDialog(builder).show();
	}

	public ConfirmDeleteClickListener(VideoAdapter adapter, BottomSheetDialog dialog, VideoItem video) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.video = video;
	}
}
