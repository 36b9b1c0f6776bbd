/*
 * Swaps the options sheet for an info dialog about one video. It closes the sheet, inflates the
 * info layout, fills in the title, path, format and readable size, and shows the result in a plain
 * AlertDialog.
 */
package app.videolist;

import android.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.Objects;

import utils.VideoUtils;

import model.VideoItem;

public final class VideoInfoClickListener implements View.OnClickListener {
    public final r8.d_2 dialog;
    public final VideoAdapter fragment;
    public final VideoItem video;

    public VideoInfoClickListener(VideoAdapter fragment, r8.d_2 bottomSheetDialog, VideoItem videoItem) {
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
        this.video = videoItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter videoAdapter = fragment;
        r8.d_2 sheetDialog = dialog;
        VideoItem videoItem = video;
        Objects.requireNonNull(videoAdapter);

        // The sheet is closed before the alert is built, so the two never show at once.
        sheetDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(videoAdapter.activity);
        // Inflated with a null parent because the AlertDialog attaches the view itself, so any
        // layout params on the root are ignored.
        View inflate = videoAdapter.activity.getLayoutInflater().inflate(R.layout.hplay_sx_content_video_info, null);
        TextView textView = inflate.findViewById(R.id.txtVideoTitle);
        textView.setText(videoItem.title);
        // Selecting the view is what starts the scroll when the layout uses marquee ellipsizing;
        // the path row below gets the same treatment.
        textView.setSelected(true);
        TextView locationTextView = inflate.findViewById(R.id.txtLocation_value);
        locationTextView.setText(videoItem.path);
        locationTextView.setSelected(true);
        TextView formatTextView = inflate.findViewById(R.id.txtFormat_value);
        // VideoUtils derives the format from the path alone. The size row below uses
        // formatFileSize, so 1536000 bytes shows as about 1.5 MB.
        formatTextView.setText(VideoUtils.getFormat(videoItem.path));
        ((TextView) inflate.findViewById(R.id.txtFileSize_value)).setText(Formatter.formatFileSize(videoAdapter.activity, videoItem.size));
        builder.setView(inflate);
        builder.create().show();
    }
}
