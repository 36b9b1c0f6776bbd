/*
 * Handles a tap on the list of page transformer choices by recording the tapped position in shared
 * static state, putting a new transformer of the class stored at that position on the editor's
 * pager, and redrawing the list.
 */
package app.gallery;

import android.view.View;
import android.widget.AdapterView;

import app.gallery.adapter.StringListAdapter;
import app.util.SelectionHolder;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorItemClickListener implements AdapterView.OnItemClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final StringListAdapter adapter;

    public ImageEditorItemClickListener(HPLAY_ImageEditorActivity editor, StringListAdapter adapter) {
        this.editor = editor;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
        SelectionHolder.selectedPosition = position;
        try {
            // newInstance needs a no-argument constructor on the stored class; if creation fails,
            // the error is only printed, the old transformer stays and the new position is still
            // recorded.
            editor.viewPager.setPageTransformer(true, HPLAY_ImageEditorActivity.pageClasses.get(position).pageClass.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
}
