/*
 * Tests the full-screen image viewer reached from an album. setUp writes three small files into
 * DCIM/Trip, runs the media scan, opens the album list and taps its second cell, then builds the
 * viewer from the intent that tap started. Each test then taps one viewer button and checks the
 * counter, the dialogs, the clipboard, the started intents or the files on disk. The hidden-image
 * test instead builds its own viewer from extras that name a vault file, with old paths saved in
 * preferences and the static hidden list set.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode.HPLAY_EditImageActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery2.HiddenImageFragment;
import app.state.AppState;
import model.VideoItem;
import prefs.PrefsHelper;
import transformer.DepthPagePageTransformer;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {
    File trip;
    HPLAY_ImageEditorActivity viewer;

    @Before
    public void setUp() throws Exception {
        // Each file holds its own name as bytes, so the files differ but are not real images.
        trip = dir("DCIM/Trip", "a.jpg", "b.jpg", "c.jpg");
        scan();
        HPLAY_ImageSelectActivity list = open(HPLAY_ImageSelectActivity.class, trip);
        // Cell 1 is b.jpg, so the viewer opens at 2/3 and acts on b.jpg in every test.
        cell(list, 1).performClick();
        viewer = next(list, HPLAY_ImageEditorActivity.class);
    }

    String counter() {
        return ((TextView) viewer.findViewById(R.id.txtCurrentImageNo)).getText().toString();
    }

    @Test
    public void viewSwipesDetailsEffectsAndSlideshow() {
        assertEquals("2/3", counter());
        // Moving the pager to index 2 updates the counter to 3/3, and the details dialog then
        // names c.jpg.
        viewer.viewPager.setCurrentItem(2);
        assertEquals("3/3", counter());
        viewer.findViewById(R.id.btnImageDetails).performClick();
        assertEquals("c.jpg", ((TextView) dialog().findViewById(R.id.txtImageName)).getText().toString());

        viewer.findViewById(R.id.btnImageEffect).performClick();
        ListView effects = dialog().findViewById(R.id.listView1);
        // The effects dialog lists 18 entries, and entry 5 of pageClasses holds
        // DepthPagePageTransformer.
        assertEquals(18, effects.getAdapter().getCount());
        effects.performItemClick(null, 5, 5);
        assertEquals(DepthPagePageTransformer.class, HPLAY_ImageEditorActivity.pageClasses.get(5).pageClass);

        viewer.findViewById(R.id.btnSlideShow).performClick();
        Dialog slides = dialog();
        // The third radio choice gives a 3000 ms slide delay, and starting the show hides the
        // toolbar.
        slides.findViewById(R.id.rado3).performClick();
        click(slides, R.id.btnOkSlideShowDailog);
        assertEquals(3000, viewer.slideDelayMillis);
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        viewer.onBackPressed();
    }

    @Test
    public void deleteRemovesFileAndCopyPath() {
        // Copy path puts the full path of the shown image, b.jpg, on the clipboard.
        viewer.findViewById(R.id.txt_Copy_Path).performClick();
        File b = new File(trip, "b.jpg");
        assertEquals(b.getPath(), viewer.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
        // Confirming delete removes the file and finishes the viewer.
        viewer.findViewById(R.id.txt_del).performClick();
        click(dialog(), R.id.btndeleteimage);
        assertFalse(b.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void editOpensPhotoEditor() {
        viewer.findViewById(R.id.txt_edit).performClick();
        // The looper is drained before the started intent is read, and that intent carries the
        // shown path under imagepath.
        idle();
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(HPLAY_EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(new File(trip, "b.jpg").getPath(), edit.getStringExtra("imagepath"));
    }

    @Test
    public void wallpaperOffersContentUri() {
        viewer.findViewById(R.id.btnSetWallpaper).performClick();
        // Wallpaper is offered through a chooser started for a result, and the wrapped ATTACH_DATA
        // intent carries a content URI.
        Intent attach = shadowOf(viewer).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());
    }

    @Test
    public void renamingWithTheSameNameKeepsTheImage() {
        viewer.findViewById(R.id.txt_rename).performClick();
        // Confirming rename with the text left unchanged must keep b.jpg in place.
        click(dialog(), R.id.btnDoneRename);
        assertTrue(new File(trip, "b.jpg").exists());
    }

    @Test
    public void hiddenImageRestoresToOldPath() throws Exception {
        File old = new File(trip, "h.jpg");
        // The vault copy of h.jpg and its saved old path under oldPath together make up one hidden
        // image.
        File vault = new File(AppState.vaultPath);
        vault.mkdirs();
        java.nio.file.Files.write(new File(vault, "h.jpg").toPath(), new byte[]{1});
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        prefs.putList("oldPath", new ArrayList<>(java.util.Arrays.asList(old.getPath())));
        // The static hidden list is replaced so the viewer sees exactly one item; the activityname
        // extra is HidePhotoFragment.
        HiddenImageFragment.hiddenImages = new ArrayList<>();
        HiddenImageFragment.hiddenImages.add(new VideoItem(1, "h.jpg", new File(vault, "h.jpg").getPath(), "null", "null", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HPLAY_ImageEditorActivity.class)
                .putExtra("imagePath", HiddenImageFragment.hiddenImages.get(0).path).putExtra("totalimage", 1)
                .putExtra("currenrtPosition", 0).putExtra("activityname", "HidePhotoFragment");
        HPLAY_ImageEditorActivity hidden = Robolectric.buildActivity(HPLAY_ImageEditorActivity.class, intent).setup().get();
        // Unhide, confirmed in the dialog, moves the file back to its old path and empties both
        // the stored old paths and the hidden list.
        hidden.findViewById(R.id.txt_unsecure).performClick();
        click(dialog(), R.id.btndeleteimage);
        assertTrue(old.exists());
        assertFalse(new File(vault, "h.jpg").exists());
        assertTrue(prefs.getList("oldPath").isEmpty());
        assertTrue(HiddenImageFragment.hiddenImages.isEmpty());
    }
}
