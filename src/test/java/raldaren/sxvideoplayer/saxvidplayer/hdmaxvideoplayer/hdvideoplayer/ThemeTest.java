/*
 * Follows a theme change across two screens. The folder list's theme item starts the theme screen,
 * and tapping the third swatch saves index 2 and recolours that screen's toolbar. Navigating up
 * then finishes it. The folder list, brought back by restart, start and resume, shows the same
 * colour.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPreferences;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.folderlistactivity;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.theme_activity;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * Throws ClassCastException when the toolbar background is not a ColorDrawable, so both
     * screens must set their toolbar colour as a plain colour.
     */
    private static int toolbarColor(Activity activity, int toolbar) {
        return ((ColorDrawable) activity.findViewById(toolbar).getBackground()).getColor();
    }

    @Test
    public void aTappedSwatchIsSavedAndShownHereAndBackOnTheFolderList() {
        Screens.addVideos();
        ActivityController<folderlistactivity> folders = Screens.folders();
        folders.get().navigationView.getMenu().performIdentifierAction(R.id.nav_theme, 0);
        // The folder list is paused and stopped before the theme screen starts, as on a device, so
        // the later restart replays a real return to it.
        folders.pause().stop();
        ActivityController<theme_activity> themes =
                Screens.start(theme_activity.class, shadowOf(folders.get()).getNextStartedActivity());
        assertEquals("Themes", ((Toolbar) themes.get().findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView swatches = themes.get().findViewById(R.id.rec);
        assertEquals(15, swatches.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) swatches.getLayoutManager()).getSpanCount());

        int[] colors = RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.colors);
        swatches.getChildAt(2).performClick();
        Screens.idle();
        assertEquals(2, AppPreferences.getInstance(themes.get()).getThemeIndex());
        assertEquals(colors[2], toolbarColor(themes.get(), R.id.toolbar));
        assertTrue(themes.get().onSupportNavigateUp());
        assertTrue(themes.get().isFinishing());

        // Only restart, start and resume run here, not onCreate, so the folder list has to pick up
        // the saved colour in one of these callbacks.
        folders.restart().start().resume();
        Screens.idle();
        assertEquals(colors[2], toolbarColor(folders.get(), R.id.toolbar2));
    }
}
