/*
 * Robolectric tests of the folder list screen. Each test starts from the five videos
 * Screens.addVideos inserts: four in Movies and one in Camera. They cover several behaviours:
 * theme and view mode read from AppPreferences at start, and the storage permission request with
 * its denial dialog. They also cover refresh from the toolbar and by pull, the grid toggle, share
 * and rate from toolbar and drawer, and drawer opening and closing. The last two are the night
 * switch and a folder tap. Most tests start through Screens.folders, which grants storage first so
 * folders load at once; the permission tests start without that grant.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import media.VideoLoader;
import prefs.AppPreferences;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.folderlistactivity;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

@RunWith(RobolectricTestRunner.class)
public class FolderListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A wrapper on the same named preferences the activity reads, so values written here before a
     * start are the ones the activity sees, and values it saves can be read back here.
     */
    private final AppPreferences preferences = AppPreferences.getInstance(app);
    /**
     * Share text and the rate fallback must both end with this store link, built from the package
     * name.
     */
    private final String storeLink = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

    @Before
    public void addVideos() {
        Screens.addVideos();
    }

    private int toolbarColor(folderlistactivity activity) {
        // Reads the toolbar background as a ColorDrawable; if the activity set any other drawable,
        // the cast throws and the test fails.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar2).getBackground()).getColor();
    }

    private Intent chooseInDrawer(folderlistactivity activity, int item) {
        // performIdentifierAction runs the item's selection handling as a tap would; the shadow
        // then returns the started intent, or null if nothing was started.
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsEachFolderInTheSavedThemeAndMode() {
        // Index 4 and grid mode are saved before the start, so the activity has to read both
        // during creation.
        preferences.setThemeIndex(4);
        preferences.sharedPreferences.edit().putBoolean("main_view_type", true).commit();
        String newest = Screens.MOVIES + "Beach.mp4";
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // Beach.mp4 has date 100 higher than any other Movies video, so it is Movies' newest and
        // its path is the one the thumbnail is made from; width, height, duration and a red frame
        // are registered for it.
        ShadowMediaMetadataRetriever.addMetadata(newest, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(newest, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(newest, MediaMetadataRetriever.METADATA_KEY_DURATION, "2");
        ShadowMediaMetadataRetriever.addFrame(newest, 1000, frame);
        folderlistactivity activity = Screens.folders().get();

        // The fifth entry of R.array.colors must match the resolved colorPrimary, the toolbar
        // background and the drawer header background.
        int color = app.getResources().getIntArray(R.array.colors)[4];
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(color, primary.data);
        assertEquals(color, toolbarColor(activity));
        assertEquals(color, ((ColorDrawable) activity.findViewById(R.id.ll_header).getBackground()).getColor());
        assertEquals("Video folders", ((Toolbar) activity.findViewById(R.id.toolbar2)).getTitle().toString());
        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // Each row's texts are joined by Screens.rows: Movies first with 4 videos, Camera second
        // with 1.
        assertEquals(asList("Movies 4 videos", "Camera 1 videos"), Screens.rows(activity.recyclerView));
        ImageView thumbnail = activity.recyclerView.getChildAt(0).findViewById(R.id.thumbnail);
        // A red top-left pixel shows the thumbnail came from the frame registered for Beach.mp4.
        assertEquals(Color.RED, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void withoutStorageBothPermissionsAreAskedThenFoldersLoadOrTheDialogExplains() {
        // No grantStorage call here, so the start must ask for permissions instead of loading.
        folderlistactivity activity = Screens.start(folderlistactivity.class, null).get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 with write before read; the same code and permissions are fed back to
        // onRequestPermissionsResult below.
        assertEquals(1, request.requestCode);
        assertEquals(asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                asList(request.requestedPermissions));
        assertNull(activity.recyclerView.getAdapter());
        // A toolbar refresh without permission must still leave the list without an adapter.
        Screens.choose(activity, R.id.toolbar2, R.id.refresh);
        assertNull(activity.recyclerView.getAdapter());

        // Permissions are granted on the shadow before the result arrives, so any permission check
        // during the following load passes.
        Screens.grantStorage();
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Two folders, Movies and Camera, once the grant is delivered.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        // Earlier started activities are cleared, so each button's check sees only what that
        // dialog started.
        shadowOf(activity).clearNextStartedActivities();
        // Each denial shows a new dialog. The positive button must open this app's details
        // settings page; the negative button must close the dialog and start nothing.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            activity.onRequestPermissionsResult(1, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            // Idling runs the dismissal and any posted start before they are checked.
            Screens.idle();
            assertFalse(dialog.isShowing());
            Intent settings = shadowOf(activity).getNextStartedActivity();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
                assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
            } else {
                assertNull(settings);
            }
        }
    }

    @Test
    public void whenARationaleIsDueTheDialogShowsAtOnce() {
        // With a rationale due for the write permission, the dialog must appear as soon as the
        // screen starts, and no permission request may be made.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        folderlistactivity activity = Screens.start(folderlistactivity.class, null).get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void refreshFromTheToolbarOrByPullingShowsNewVideosAndStopsTheSpinner() {
        folderlistactivity activity = Screens.folders().get();
        // A video in a new folder, Download, raises the folder count from two to three after the
        // toolbar refresh.
        Screens.add("/sdcard/Download/New.mp4", 600, 1000, 10);
        Screens.choose(activity, R.id.toolbar2, R.id.refresh);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());

        Screens.add("/sdcard/Music/Other.mp4", 700, 1000, 10);
        SwipeRefreshLayout swipe = activity.swipeRefreshLayout;
        swipe.setRefreshing(true);
        // The refresh listener is read by reflection from SwipeRefreshLayout's mListener field and
        // called directly, as a pull would trigger it; setRefreshing(true) first mimics the
        // spinner a pull shows.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        // After the reload the spinner must be off, and every cursor handed out by the provider
        // during the test must be closed.
        assertFalse(swipe.isRefreshing());
        for (Cursor cursor : Screens.Media.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void gridToggleSwitchesLayoutAndIconAndSavesTheMode() {
        folderlistactivity activity = Screens.folders().get();
        MenuItem grid = ((Toolbar) activity.findViewById(R.id.toolbar2)).getMenu().findItem(R.id.grid);
        // Starting in list mode, the first toggle goes to grid and the second back to list; the
        // icon always shows the mode a further tap would switch to, so grid mode shows the list
        // icon.
        for (boolean toGrid : new boolean[]{true, false}) {
            Screens.choose(activity, R.id.toolbar2, R.id.grid);
            assertEquals(toGrid, activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
            assertEquals(toGrid, preferences.isGridView());
            assertEquals(toGrid ? R.drawable.list : R.drawable.grid, shadowOf(grid.getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void shareFromTheToolbarAndTheDrawerSendsTheStoreLink() {
        folderlistactivity activity = Screens.folders().get();
        Screens.choose(activity, R.id.toolbar2, R.id.share);
        Intent fromToolbar = shadowOf(activity).getNextStartedActivity();
        // The toolbar share and the drawer share must build the same plain-text send intent ending
        // with the store link.
        for (Intent send : asList(fromToolbar, chooseInDrawer(activity, R.id.nav_share))) {
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(storeLink));
        }
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        folderlistactivity activity = Screens.folders().get();
        // checkActivities(true) makes startActivity throw for intents nothing resolves, so the
        // chosen target depends on which handlers are registered.
        shadowOf(app).checkActivities(true);
        Uri market = Uri.parse("market://details?id=" + app.getPackageName());
        // Handlers accumulate: in the first pass only the store page resolves, so rate must fall
        // back to it; in the second the market URI also resolves, and rate must prefer it.
        for (Uri page : asList(Uri.parse(storeLink), market)) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = "store";
            handler.activityInfo.name = "store.Page";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), handler);
            assertEquals(page, chooseInDrawer(activity, R.id.rateus).getData());
        }
    }

    @Test
    public void hamburgerOpensTheDrawerAndBackOrAnItemClosesIt() {
        folderlistactivity activity = Screens.folders().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        // The hamburger is taken as the toolbar's ImageButton child, keeping the last one found;
        // if none exists the click below throws NullPointerException.
        View hamburger = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                hamburger = toolbar.getChildAt(i);
            }
        }
        // Item 0 selects the back-press branch and R.id.vfolder the drawer-item branch; both must
        // close an open drawer without finishing the activity.
        for (int item : new int[]{0, R.id.vfolder}) {
            hamburger.performClick();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            if (item == 0) {
                activity.onBackPressed();
            } else {
                activity.navigationView.getMenu().performIdentifierAction(item, 0);
            }
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            assertFalse(activity.isFinishing());
        }
        // With the drawer already closed, back must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped by hand. */
    private static void settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms advance the main looper by about 960 ms, with computeScroll moving
        // the drawer's scroller after each step.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void nightSwitchSavesTheDarkOrDayThemeAndRecreatesInIt() {
        ActivityController<folderlistactivity> controller = Screens.folders();
        int[] colors = app.getResources().getIntArray(R.array.colors);
        // Checking the switch saves index 13 for night and 11 for day, and the switch on the
        // recreated screen must show the same state; controller.get() is read again after each
        // change rather than kept.
        for (boolean night : new boolean[]{true, false}) {
            ((Switch) controller.get().navigationView.getMenu().findItem(R.id.night).getActionView()).setChecked(night);
            Screens.idle();
            // 13 and 11 also index R.array.colors, so the toolbar colour shows the saved theme
            // took effect.
            int theme = night ? 13 : 11;
            assertEquals(theme, preferences.getThemeIndex());
            assertEquals(colors[theme], toolbarColor(controller.get()));
            assertEquals(night, ((Switch) controller.get().navigationView.getMenu().findItem(R.id.night).getActionView()).isChecked());
        }
    }

    @Test
    public void tappingAFolderOpensItsVideoList() {
        // Position 1 is the second row, Camera.
        Intent open = Screens.tap(Screens.folders().get(), 1);
        assertEquals(videolist_activity.class.getName(), open.getComponent().getClassName());
        assertEquals("Camera", open.getStringExtra("name"));
        // The id extra, loaded as a bucket id with order 0, must yield Camera's only video.
        assertEquals("Clip.mp4", new VideoLoader(app).loadVideos(open.getStringExtra("id"), 0).get(0).name);
    }
}
