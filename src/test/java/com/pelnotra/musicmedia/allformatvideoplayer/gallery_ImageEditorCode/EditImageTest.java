/*
 * Drives the photo editor screen under Robolectric with native graphics. setUp writes a 60x40 red
 * PNG to external storage, grants write permission and starts the editor with the file's path in
 * the imagepath extra. Helpers tap tool-strip entries by their label, draw a three-point touch
 * stroke and drain the main looper. Each test chains these the way a user would, then checks the
 * editor's view lists, the undo and redo stacks, the saved file and the started intents. Dialogs
 * are read as the latest one Robolectric recorded, so the step that opens a dialog must come right
 * before the step that reads it.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.BrushDrawingView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    /**
     * The activity built in setUp, so each test starts from a freshly created editor showing the
     * red image.
     */
    HPLAY_EditImageActivity editor;

    @Before
    public void setUp() throws Exception {
        // The parent folder is created because a fresh test sandbox has no Pictures directory on
        // the emulated storage.
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/red.png");
        photo.getParentFile().mkdirs();
        // A solid red image gives the filter test a known colour: red alone fails the
        // equal-channel check there, so a pass shows gray scale was applied.
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the activity is built, so the editor has write access from its first
        // lifecycle step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HPLAY_EditImageActivity.class).putExtra("imagepath", photo.getPath());
        editor = Robolectric.buildActivity(HPLAY_EditImageActivity.class, intent).setup().get();
        // Runs whatever creation posted to the main looper before the tests touch the views.
        idle();
    }

    /**
     * The paused main looper only runs queued messages when told, so this is called after each
     * action whose effects are posted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The strip's first child holds the entries; every child whose text equals the label is
     * clicked, and the cast assumes each child is a TextView.
     */
    void tool(int stripId, String label) {
        ViewGroup items = (ViewGroup) ((ViewGroup) editor.findViewById(stripId)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(label)) items.getChildAt(i).performClick();
        }
        idle();
    }

    /**
     * Down, move and up share one timestamp and go from (5,5) through (40,30) to (60,40), inside
     * the 60x40 image, so the brush layer records one path.
     */
    void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    @Test
    public void brushTextEmojiWithUndoAndRedo() {
        // Picking Brush opens the size dialog; the progress of 40 set on its seek bar becomes the
        // width of the next stroke's paint, as the check on undoStack shows.
        tool(R.id.rvConstraintTools, "Brush");
        Dialog brush = ShadowDialog.getLatestDialog();
        ((SeekBar) brush.findViewById(R.id.sbSize)).setProgress(40);
        brush.dismiss();
        idle();
        BrushDrawingView layer = editor.photoEditorView.getBrushDrawingView();
        stroke(layer);
        // One stroke pushes one undo entry, whose second element is the paint it used.
        assertEquals(1, layer.undoStack.size());
        assertEquals(40f, layer.undoStack.peek().second.getStrokeWidth(), 0f);
        editor.findViewById(R.id.imgUndo).performClick();
        // Undo takes the drawing out of the editor's added views and moves the path to the redo
        // stack; redo restores both counts to one.
        assertEquals(0, editor.photoEditor.addedViews.size());
        assertEquals(1, layer.redoStack.size());
        editor.findViewById(R.id.imgRedo).performClick();
        assertEquals(1, layer.undoStack.size());
        assertEquals(1, editor.photoEditor.addedViews.size());

        // Text and emoji are each added as views after the brush entry, giving three in all with
        // the text view at index 1.
        tool(R.id.rvConstraintTools, "Text");
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.add_text_edit_text)).setText("Hello");
        text.findViewById(R.id.add_text_done_tv).performClick();
        idle();
        tool(R.id.rvConstraintTools, "Emoji");
        // The emoji dialog's content root wraps the grid as its first child, and position 0 is the
        // first emoji.
        GridView emojis = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        idle();
        assertEquals(3, editor.photoEditor.addedViews.size());
        assertEquals("Hello", ((TextView) editor.photoEditor.addedViews.get(1)).getText().toString());
        // Undo removes the last added view, the emoji, and keeps it in redoViews detached from any
        // parent.
        editor.findViewById(R.id.imgUndo).performClick();
        assertEquals(2, editor.photoEditor.addedViews.size());
        assertEquals(null, editor.photoEditor.redoViews.get(0).getParent());
    }

    @Test
    public void filterIsSavedAsJpegAndShownBySaveScreen() {
        tool(R.id.rvConstraintTools, "Filter");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rvFilterView).getVisibility());
        // The filter list is shown first, and then its GRAY SCALE entry is applied before saving.
        tool(R.id.rvFilterView, "GRAY SCALE");
        editor.findViewById(R.id.imgSave).performClick();
        idle();
        // Saving writes exactly one file into EditGallery, named as eight digits, an underscore,
        // six digits and .jpg.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "EditGallery").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpg"));
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        // A gray centre pixel has red, green and blue within 12 of each other, and red above 20
        // shows the image was not saved blank.
        int c = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
        assertTrue(Color.red(c) > 20 && Math.abs(Color.red(c) - Color.green(c)) < 12 && Math.abs(Color.green(c) - Color.blue(c)) < 12);

        // Saving also starts the save screen with the new path, and that same intent is used to
        // build it.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(saved[0].getPath(), next.getStringExtra("imagepath"));
        HPLAY_EditImageSaveActivity done = Robolectric.buildActivity(HPLAY_EditImageSaveActivity.class, next).setup().get();
        done.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser whose wrapped intent carries the stream as a content URI, not a
        // file path.
        Intent share = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void backClosesFilterPanelThenAsksBeforeDiscardingEdits() {
        tool(R.id.rvConstraintTools, "Filter");
        // With the filter list showing, back only hides it.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.rvFilterView).getVisibility());
        tool(R.id.rvConstraintTools, "Brush");
        // The brush size dialog is dismissed so the stroke reaches the drawing layer.
        ShadowDialog.getLatestDialog().dismiss();
        stroke(editor.photoEditorView.getBrushDrawingView());
        // After an edit, back shows a dialog instead of closing, and its neutral button (button3)
        // finishes the activity.
        editor.onBackPressed();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(android.R.id.button3).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void openingWithoutAnImagePathShowsTheEditor() {
        // An intent without the imagepath extra must still leave the editor running after setup.
        HPLAY_EditImageActivity empty = Robolectric.buildActivity(HPLAY_EditImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HPLAY_EditImageActivity.class)).setup().get();
        assertFalse(empty.isFinishing());
    }
}
