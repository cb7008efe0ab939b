/*
 * Lists the videos of one category, chosen by the "id" intent extra, as a vertical list or a
 * two-column grid, with a search box, a view toggle and eight sort orders in the toolbar menu.
 * onCreate applies the saved theme, starts the native ad, measures the screen width, loads the
 * videos in the saved sort order and builds the adapter through updateLayoutManager. Menu actions
 * write the "sort_order" and "main_view_type" preferences and rebuild the list, and menu creation
 * reads the stored order to check the matching item. onResume prepares a new interstitial each
 * time and recreates the activity if the saved theme has changed since onCreate.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity;

import android.app.SearchManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b4.d_2;
import b4.i_2;
import b4.k_2;
import b4.l_2;

import c5.aw1;
import c5.d2_2;
import c5.e8;
import c5.g0_2;
import c5.k2_2;
import c5.s_2;
import c5.sv1;
import c5.xu1;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d4.c_2;
import d4.j_2;

import e1.y_2;

import prefs.AppPreferences;

import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.R;

import java.util.List;

import listeners.InterstitialListener2;
import adapters.VideoAdapter;
import media.VideoItem;
import media.VideoLoader;

public class videolist_activity extends AppCompatActivity {
    /**
     * Re-fetched and given a new layout manager and adapter on every updateLayoutManager call.
     */
    public RecyclerView recyclerView;
    /**
     * screenWidth is set once in onCreate and passed to every adapter. themeIndex is the index
     * applied in onCreate and is compared in onResume.
     */
    public int screenWidth, themeIndex;
    /**
     * Kept so setSortOrder can reload the same category.
     */
    public String categoryId;
    /**
     * Replaced by each reload; every new adapter is built from the current list.
     */
    public List<VideoItem> videos;
    public VideoLoader videoLoader;
    public AppPreferences preferences;
    public SearchView searchView;
    /**
     * Replaced on each layout rebuild; the search listener always filters whichever adapter is
     * current.
     */
    public VideoAdapter videoAdapter;
    /**
     * Replaced on every onResume; showInterstitialAd checks it for null first.
     */
    public i_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the saved theme before the layout is inflated.
        switch(AppPreferences.getInstance(this).getThemeIndex()){
            case 0:setTheme(R.style.t1);
                break;
            case 1:setTheme(R.style.t2);
                break;
            case 2:setTheme(R.style.t3);
                break;
            case 3:setTheme(R.style.t4);
                break;
            case 4:setTheme(R.style.t5);
                break;
            case 5:setTheme(R.style.t6);
                break;
            case 6:setTheme(R.style.t7);
                break;
            case 7:setTheme(R.style.t8);
                break;
            case 8:setTheme(R.style.t9);
                break;
            case 9:setTheme(R.style.t10);
                break;
            case 10:setTheme(R.style.t11);
                break;
            case 11:setTheme(R.style.t12);
                break;
            case 12:setTheme(R.style.t13);
                break;
            case 13:setTheme(R.style.t14);
                break;
            case 14:setTheme(R.style.t15);
                break;
        }
        setContentView(R.layout.videolist_activity);
        LinearLayout admobNativeAdContainer = findViewById(R.id.native_ad_container);
        // Only starts the request; the ad arrives later through the callbacks set in loadNativeAd.
        loadNativeAd(admobNativeAdContainer);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics needs API 17. On older devices outMetrics keeps its default, so screenWidth
        // stays 0 and VideoAdapter receives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics);
        }
        // getRealMetrics reports the full display width in pixels, without subtracting system
        // bars.
        screenWidth = outMetrics.widthPixels;
        Toolbar toolbar = findViewById(R.id.toolbar2);
        // A title set before setSupportActionBar stays; one set after is replaced by the label.
        toolbar.setTitle(getIntent().getStringExtra("name"));
        setSupportActionBar(toolbar);

        // Captured once here and used for the toolbar color; onResume compares it to the stored
        // value to detect a theme change.
        themeIndex = AppPreferences.getInstance(this).getThemeIndex();
        final int[] colors = getResources().getIntArray(R.array.colors);
        // The saved index must be below the length of the colors array, or this throws.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colors[themeIndex]));

        preferences = AppPreferences.getInstance(getApplicationContext());
        SwipeRefreshLayout swipe = findViewById(R.id.swipeToRefresh);
        // Disabled, so a pull-down gesture does not start a refresh.
        swipe.setEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        categoryId = getIntent().getStringExtra("id");
        videoLoader = new VideoLoader(getApplicationContext());
        // Sort order defaults to 0 when nothing has been stored; setSortOrder writes the same key.
        videos = videoLoader.loadVideos(categoryId, preferences.sharedPreferences.getInt("sort_order", 0));
        // Builds the first adapter here, so videoAdapter is already set when the menu's search
        // listener first calls it.
        updateLayoutManager(preferences.isGridView());
    }

    /**
     * Same flow as in the theme screen: the listeners and options are registered one by one, each
     * RemoteException is logged and skipped, and a request is sent only if the loader was built.
     */
    public void loadNativeAd(final LinearLayout admobNativeAdContainer) {
        String adUnitId = getString(R.string.admob_native_advance);
        y_2.a(this, "context cannot be null");
        aw1 builder = sv1.i.b.a(this, adUnitId, new e8());
        j_2.b_2 nativeAdListener = new j_2.b_2() {
            @Override
            public void a(j_2 unifiedNativeAd) {
                // Inflated with no parent; the container's default layout params apply on addView.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unit_admob_small,null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first makes a later ad replace the current one rather than stack under
                // it.
                admobNativeAdContainer.removeAllViews();
                admobNativeAdContainer.addView(adView);
            }
        };
        try {
            builder.a(new k2_2(nativeAdListener));
        }
        catch (RemoteException e) {
            y_2.d("Failed to add google native ad listener", e);
        }
        final l_2 videoOptions = new l_2.a_2().a();
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 nativeAdOptions = adOptionsBuilder.a();

        try {
            builder.a(new s_2(nativeAdOptions));
        } catch (RemoteException e) {
            y_2.d("Failed to specify native ad options", e);
        }

        b4.b_2 admobListener = new b4.b_2() {
            @Override
            public void a(int error) {
                // Hides the whole ad card when loading fails, so no empty slot stays on screen.
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("exampleadmobnative", "onAdFailedToLoad: " + error);
            }

            @Override
            public void d() {
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        };
        try {
            builder.a(new xu1(admobListener));
        } catch (RemoteException e) {
            y_2.d("Failed to set AdListener.", e);
        }
        b4.c_2 adLoader = null;
        try {
            adLoader = new b4.c_2(this,builder.E0());
        } catch (RemoteException e) {
            y_2.c("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }
    }
    /**
     * When the controller's a() is false, the first entry of the ad's image list is drawn, so that
     * list must not be empty.
     */
    public final void populateNativeAdView(j_2 nativeAd, UnifiedNativeAdView adView) {

        k_2 videoController = nativeAd.h();

        // Register an empty video lifecycle callback.
        videoController.a(new k_2.a_2() {
            public void a() {
            }
        });

        MediaView mediaView;
        if (videoController.a()) {
            mediaView = adView.findViewById(R.id.ad_media);
            ImageView simpleImageView = adView.findViewById(R.id.ad_image);

            adView.setMediaView(mediaView);

            simpleImageView.setVisibility(View.GONE);

        } else {
            mediaView = adView.findViewById(R.id.ad_media);
            ImageView simpleImageView = adView.findViewById(R.id.ad_image);

            adView.setImageView(simpleImageView);
            mediaView.setVisibility(View.GONE);

            // Takes the first image of the ad's list; any further images are not shown.
            simpleImageView.setImageDrawable(((g0_2) ((d2_2) nativeAd).b.get(0)).b);
        }
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        // Missing icon uses GONE, while later optional assets use INVISIBLE and keep their space.
        if (((d2_2) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((d2_2) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Hide the optional assets the ad does not provide.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Done last, after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                // Consumed here; the search action view handles typing through the listener set in
                // onCreateOptionsMenu.
                return true;
            case R.id.toggle:
                // The stored flag goes straight into updateLayoutManager, where true means the
                // vertical list. The icon and the stored value flip together, so
                // onCreateOptionsMenu shows the same state.
                if (!preferences.isGridView()) {
                    updateLayoutManager(true);
                    item.setIcon(R.drawable.grid);
                    preferences.sharedPreferences.edit().putBoolean("main_view_type", true).commit();
                } else {
                    updateLayoutManager(false);
                    item.setIcon(R.drawable.list);
                    preferences.sharedPreferences.edit().putBoolean("main_view_type", false).commit();
                }
                break;
            case R.id.dnf:
                // Reselecting the order that is already checked does nothing, so the list is not
                // reloaded. Codes 0 to 7 here must match the switch in onCreateOptionsMenu.
                if (!item.isChecked()) {
                    // The check mark moves before the reload. For example, choosing faz checks it,
                    // stores 4 and reloads with order 4.
                    item.setChecked(true);
                    setSortOrder(0);
                }
                break;
            case R.id.dof:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(1);
                }
                break;
            case R.id.dulf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(2);
                }
                break;
            case R.id.dusf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(3);
                }
                break;
            case R.id.faz:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(4);
                }
                break;
            case R.id.fza:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(5);
                }
                break;
            case R.id.slf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(6);
                }
                break;
            case R.id.ssf:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setSortOrder(7);
                }
                break;
        }
        // Toggle and sort items reach this line too. The home arrow is passed to super, which
        // routes it to onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_toolbar, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // These ids belong to the SearchView's own child views, which let the text, hint and close
        // icon be recolored white.
        final EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        final ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setColorFilter(Color.WHITE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the search field stretch across the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // The keyboard shows no action key; filtering happens on each text change, and a submit
        // does nothing beyond returning true.
        searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke, including clearing the text, filters the current adapter.
                videoAdapter.search(s);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }
        });
        MenuItem toggle = menu.findItem(R.id.toggle);
        if (preferences.isGridView())
            toggle.setIcon(R.drawable.grid);
        else
            toggle.setIcon(R.drawable.list);
        // With nothing stored, 0 checks dnf; a stored value outside 0 to 7 leaves no sort item
        // checked.
        switch (preferences.sharedPreferences.getInt("sort_order", 0)) {
            case 0:
                menu.findItem(R.id.dnf).setChecked(true);
                break;
            case 1:
                menu.findItem(R.id.dof).setChecked(true);
                break;
            case 2:
                menu.findItem(R.id.dulf).setChecked(true);
                break;
            case 3:
                menu.findItem(R.id.dusf).setChecked(true);
                break;
            case 4:
                menu.findItem(R.id.faz).setChecked(true);
                break;
            case 5:
                menu.findItem(R.id.fza).setChecked(true);
                break;
            case 6:
                menu.findItem(R.id.slf).setChecked(true);
                break;
            case 7:
                menu.findItem(R.id.ssf).setChecked(true);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Saves the order before reloading, so the next onCreate and menu creation read it. The
     * list is then rebuilt in the current view mode.
     */
    public final void setSortOrder(int order) {
        preferences.sharedPreferences.edit().putInt("sort_order", order).commit();
        // Uses the new order directly rather than reading it back from preferences.
        videos = videoLoader.loadVideos(categoryId, order);
        updateLayoutManager(preferences.isGridView());
    }

    /**
     * A fresh adapter is built from videos on every call, so any active search query is not
     * reapplied to it. The Boolean is unboxed here, so it must not be null.
     */
    public final void updateLayoutManager(Boolean isListView) {
        recyclerView = findViewById(R.id.rec);
        recyclerView.setHasFixedSize(true);
        if (isListView) {
            videoAdapter = new VideoAdapter(this, videos, screenWidth, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            videoAdapter = new VideoAdapter(this, videos, screenWidth, false);
            // Two columns in grid mode; the adapter's fourth argument follows the same flag.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        recyclerView.setAdapter(videoAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new object is built on every resume, with the admob_inter unit, a request and an
        // InterstitialListener2 bound to this activity.
        interstitialAd = new i_2(this);
        interstitialAd.a(getResources().getString(R.string.admob_inter));
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
        interstitialAd.a(new InterstitialListener2(this));
        // Recreate so a theme picked elsewhere takes effect.
        if (themeIndex != AppPreferences.getInstance(this).getThemeIndex()) {
            // recreate runs onCreate again, which reapplies the style and reads themeIndex anew.
            // For example, index 2 at creation and 5 now triggers a recreate.
            recreate();
        }
    }

    public void showInterstitialAd() {
        // Does nothing unless the interstitial exists and its a() returns true.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a.c();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and closes the list.
        onBackPressed();
        return true;
    }
}
