/*
 * Opens the per-video options sheet. It inflates the options layout and builds an r8.d_2
 * bottom-sheet dialog. Each option row gets its own listener sharing the same adapter, video and
 * dialog, and the sheet is then shown.
 */
package app.videolist;

import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import model.VideoItem;

public final class VideoOptionsClickListener implements View.OnClickListener {
    public final VideoAdapter fragment;
    public final VideoItem video;

    public VideoOptionsClickListener(VideoAdapter fragment, VideoItem v) {
        this.fragment = fragment;
        this.video = v;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter fragment = this.fragment;
        VideoItem videoItem = this.video;

        View optionView = fragment.activity.getLayoutInflater().inflate(R.layout.hplay_sx_video_option_dialog, null);
        // Theme 0 makes the dialog resolve its theme from the bottomSheetDialogTheme attribute,
        // falling back to the default style.
        r8.d_2 bottomSheetDialog = new r8.d_2(fragment.activity, 0);
        // Re-reads enableEdgeToEdge from the dialog's theme, as the constructor does, and this
        // TypedArray is recycled. Field m then decides whether f tracks window insets.
        TypedArray edgeToEdgeAttrs = bottomSheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
        boolean edgeToEdge = edgeToEdgeAttrs.getBoolean(0, false);
        edgeToEdgeAttrs.recycle();
        bottomSheetDialog.m = edgeToEdge;

        ((LinearLayout) optionView.findViewById(R.id.option_play_popup)).setOnClickListener(new PlayPopupClickListener(fragment, videoItem, bottomSheetDialog));
        ((LinearLayout) optionView.findViewById(R.id.option_share)).setOnClickListener(new ShareVideoClickListener(fragment, videoItem, bottomSheetDialog));
        ((LinearLayout) optionView.findViewById(R.id.option_rename)).setOnClickListener(new RenameVideoClickListener(fragment, videoItem, bottomSheetDialog));
        ((LinearLayout) optionView.findViewById(R.id.option_info)).setOnClickListener(new VideoInfoClickListener(fragment, bottomSheetDialog, videoItem));
        ((LinearLayout) optionView.findViewById(R.id.option_delete)).setOnClickListener(new ConfirmDeleteClickListener(fragment, bottomSheetDialog, videoItem));

        // Must run before the getParent call below, because the view gets a parent only once the
        // dialog places it inside its sheet frame.
        bottomSheetDialog.setContentView(optionView);
        // The background is cleared only on API 23+, where Context.getColor is available.
        if (Build.VERSION.SDK_INT >= 23) {
            ((View) optionView.getParent()).setBackgroundColor(fragment.activity.getColor(android.R.color.transparent));
        }
        bottomSheetDialog.show();
    }
}
