/*
 * Shared test helpers. A content provider is registered under the media authority; it records
 * every cursor it returns. The helpers also insert a fixed set of five videos and start a screen
 * before running its main looper until idle. folders grants storage first, so the folder list
 * loads at once; movies builds on folders and a tap on position 0, so it relies on Movies being
 * listed first. tap, rows and choose act on the views the RecyclerView or toolbar currently holds,
 * so positions are child positions of laid-out views.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mediastore.MediaProvider;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.folderlistactivity;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

/** What the tests and the start share: the media stand-in with videos, and the screens opened as the app opens them. */
final class Screens {
    static final String MOVIES = "/sdcard/Movies/";

    /** Registers the media stand-in: four videos in Movies, of other dates, durations, sizes and names, and one in Camera. */
    static void addVideos() {
        // The list is static, so cursors from an earlier test are dropped here and close checks
        // see only this test's queries.
        Media.cursors.clear();
        // Registering under "media" routes MediaStore queries and inserts to Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // Dates 100 to 400 make Beach newest and Canyon oldest in Movies. Durations, sizes and
        // names differ, so each sort order gives its own sequence. Name A-Z gives Alps, Beach,
        // Canyon, Dunes; newest first gives Beach, Alps, Dunes, Canyon; largest first gives
        // Canyon, Alps, Dunes, Beach.
        add(MOVIES + "Canyon.mp4", 100, 65_000, 4000);
        add(MOVIES + "Dunes.mp4", 200, 30_000, 2000);
        add(MOVIES + "Alps.mp4", 300, 600_000, 3000);
        add(MOVIES + "Beach.mp4", 400, 3_665_000, 1000);
        add("/sdcard/Camera/Clip.mp4", 500, 10_000, 500);
    }

    /** The media stand-in, keeping each cursor that it hands out. */
    public static class Media extends MediaProvider {
        /**
         * Static, so it outlives each provider instance and is emptied only by addVideos.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Every returned cursor is kept, including those the app later closes, so tests can
            // check isClosed on all of them.
            cursors.add(cursor);
            return cursor;
        }
    }

    static void add(String path, long dateModified, long duration, long size) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        // The display name is the last path segment, for example Clip.mp4 for
        // /sdcard/Camera/Clip.mp4.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Video.Media.DATE_MODIFIED, dateModified);
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.SIZE, size);
        // Inserted through the app's resolver, so the row reaches whichever provider is registered
        // for the media authority.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible; idle
        // then runs work posted to the main looper during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The launcher, with storage granted. */
    static ActivityController<folderlistactivity> folders() {
        grantStorage();
        return start(folderlistactivity.class, null);
    }

    /** The Movies folder's video list, opened by a tap on the folder. */
    static ActivityController<videolist_activity> movies() {
        // Relies on Movies being the first folder shown.
        return start(videolist_activity.class, tap(folders().get(), 0));
    }

    /** Taps the shown row or cell at position and returns the intent that the tap started. */
    static Intent tap(Activity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.rec)).getChildAt(position).performClick();
        // Null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Chooses an item of the toolbar's menu, as a tap on it does. */
    static void choose(Activity activity, int toolbar, int item) {
        ((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
        // Idling lets work posted by the item's handler finish before the caller checks.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of each shown row or cell, joined by spaces. */
    static List<String> rows(RecyclerView recyclerView) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // text puts a space before each TextView's text, so trim removes only the leading one
            // and a row reads "Movies 4 videos".
            rows.add(text(recyclerView.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        StringBuilder text = new StringBuilder();
        // Children are visited in order, depth first; views that are neither TextViews nor groups
        // add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
