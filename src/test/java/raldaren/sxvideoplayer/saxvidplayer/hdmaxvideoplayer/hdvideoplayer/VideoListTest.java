/*
 * Checks one folder's video list, opened through Screens.movies() over four videos that the
 * @Before step adds. It covers the title and layout, the eight sort items, the layout toggle,
 * search and the play intent of a tap. Saved settings are read back through AppPreferences to show
 * that each action is also stored.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.VideoItem;
import prefs.AppPreferences;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private final AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void addVideos() {
        Screens.addVideos();
    }

    private static Toolbar toolbar(videolist_activity activity) {
        return activity.findViewById(R.id.toolbar2);
    }

    @Test
    public void listsTheFolderVideosTitledWithItsName() {
        // In this screen's own code a saved true means the list.
        preferences.sharedPreferences.edit().putBoolean("main_view_type", true).commit();
        videolist_activity activity = Screens.movies().get();
        assertEquals("Movies", toolbar(activity).getTitle().toString());
        assertFalse(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // Rows show name, length and size; a length of an hour or more gains an hour field, as
        // 1:01:05 against 10:00 and 0:30. This default order is the one dnf gives, and dnf saves
        // sort_order 0.
        assertEquals(asList("Beach.mp4 1:01:05 1.00 kB", "Alps.mp4 10:00 3.00 kB", "Dunes.mp4 0:30 2.00 kB", "Canyon.mp4 1:05 4.00 kB"),
                Screens.rows(activity.recyclerView));
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSortOrderIsAppliedSavedAndChecked() {
        videolist_activity activity = Screens.movies().get();
        // Opening the overflow menu, which holds the sort items, adds no items to it.
        toolbar(activity).showOverflowMenu();
        Screens.idle();
        // Ten items, eight of which are the sort orders tried below.
        assertEquals(10, toolbar(activity).getMenu().size());
        int[] items = {R.id.dof, R.id.dulf, R.id.dusf, R.id.faz, R.id.fza, R.id.slf, R.id.ssf, R.id.dnf};
        String[] orders = {"Canyon Dunes Alps Beach", "Beach Alps Canyon Dunes", "Dunes Canyon Alps Beach",
                "Alps Beach Canyon Dunes", "Dunes Canyon Beach Alps", "Canyon Alps Dunes Beach",
                "Beach Dunes Alps Canyon", "Beach Alps Dunes Canyon"};
        // Orders are checked on activity.videos, not on the screen rows. The saved index is (i +
        // 1) % 8: dof at i = 0 saves 1, and dnf at i = 7 saves 0.
        for (int i = 0; i < items.length; i++) {
            Screens.choose(activity, R.id.toolbar2, items[i]);
            List<String> names = new ArrayList<>();
            for (VideoItem video : activity.videos) {
                names.add(video.name.replace(".mp4", ""));
            }
            assertEquals(orders[i], String.join(" ", names));
            assertEquals((i + 1) % 8, preferences.sharedPreferences.getInt("sort_order", -1));
            assertTrue(toolbar(activity).getMenu().findItem(items[i]).isChecked());
        }
    }

    @Test
    public void toggleFlipsTheLayoutAndSavesIt() {
        videolist_activity activity = Screens.movies().get();
        // With nothing saved the list opens as a grid. The first toggle saves true and shows a
        // list, and the second saves false and shows the grid. So isGridView() is true exactly
        // when the layout is not a grid.
        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        for (boolean saved : new boolean[]{true, false}) {
            Screens.choose(activity, R.id.toolbar2, R.id.toggle);
            assertEquals(saved, preferences.isGridView());
            assertEquals(!saved, activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        }
    }

    @Test
    public void searchShowsTheVideosWhoseNameHoldsTheTextIgnoringCase() {
        videolist_activity activity = Screens.movies().get();
        // CAN finds only Canyon, so matching ignores case; false sets the text without submitting
        // it, so the filter follows the typed text alone.
        activity.searchView.setQuery("CAN", false);
        Screens.idle();
        assertEquals(asList("Canyon.mp4 1:05 4.00 kB"), Screens.rows(activity.recyclerView));
        activity.searchView.setQuery("", false);
        Screens.idle();
        assertEquals(4, Screens.rows(activity.recyclerView).size());
    }

    @Test
    public void tappingAVideoPlaysIt() {
        // Position 0 is Beach.mp4, first in the default order. Its expected id 4 follows
        // MediaProvider, which numbers rows 1, 2, 3 and on in insertion order.
        Intent play = Screens.tap(Screens.movies().get(), 0);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // Beach.mp4, the newest, was the fourth video added.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 4), play.getData());
    }
}
