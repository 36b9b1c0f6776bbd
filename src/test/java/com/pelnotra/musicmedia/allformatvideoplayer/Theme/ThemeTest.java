/*
 * Drives the theme flow end to end. Clicking cell 4 in Aone_ThemeActivity's grid must store 4
 * under "pos" in the "position" prefs and start PagerActivity with extra theme 4. The pager must
 * open on page 4, host its indicator inside the pager, and use bg_theme5 as the toolbar
 * background, and after two seconds of idle it must have moved to page 5. Applying the theme must
 * show a toast and finish the activity.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.Theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager.PagerActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void pickedThemeIsStoredPreviewedAndApplied() {
        Aone_ThemeActivity grid = Robolectric.setupActivity(Aone_ThemeActivity.class);
        GridView themes = grid.findViewById(R.id.themegrid);
        // The adapter builds the cell, and performItemClick then runs the grid's click listener
        // with position 4 and id 4.
        View cell = themes.getAdapter().getView(4, null, themes);
        themes.performItemClick(cell, 4, 4);
        assertEquals(4, grid.getSharedPreferences("position", 0).getInt("pos", 0));

        Intent preview = shadowOf(grid).getNextStartedActivity();
        assertEquals(4, preview.getIntExtra("theme", -1));
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class, preview).setup().get();
        assertEquals(4, pager.ultraViewPager.viewPager.getCurrentItem());
        assertSame(pager.ultraViewPager, pager.ultraViewPager.pagerIndicator.getParent());
        // Positions count from 0, so position 4 maps to bg_theme5.
        assertEquals(R.drawable.bg_theme5, shadowOf(pager.toolbar.getBackground()).getCreatedFromResId());
        // Advances main looper time by 2000 ms, enough for one automatic page advance.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(5, pager.ultraViewPager.viewPager.getCurrentItem());

        pager.findViewById(R.id.applytheme).performClick();
        assertEquals("Theme Apply Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(pager.isFinishing());
    }
}
