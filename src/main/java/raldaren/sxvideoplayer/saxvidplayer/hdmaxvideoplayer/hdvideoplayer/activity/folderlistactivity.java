/*
 * Shows the device's video folders as a list or a two-column grid, inside a themed screen with a
 * navigation drawer, a toolbar menu and ads. onCreate applies the stored theme index, wires the
 * toolbar, drawer and swipe-to-refresh, and then either loads the folders or asks for storage
 * permission. The permission result, the refresh and grid menu items and the swipe gesture all
 * lead into loadVideoFolders. The stored theme index is shared state: colorIndex caches it at
 * creation, and onResume recreates the activity when it has changed, which is how the night switch
 * takes effect.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.FolderAdapter;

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
import com.google.android.material.navigation.NavigationView;

import d4.j_2;

import e1.y_2;

import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import listener.InterstitialListener;

import model.VideoFolder;

import prefs.AppPreferences;

/**
 * Implements the drawer listener so menu taps arrive at onNavigationItemSelected. The view fields
 * are set in onCreate and interstitialAd in onResume, so they are null before those run.
 */
public class folderlistactivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public RecyclerView recyclerView;
    public AppPreferences appPreferences;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Theme index read once in onCreate. It indexes R.array.colors and is compared with the stored
     * value in onResume to decide whether to recreate.
     */
    public int colorIndex;
    public NavigationView navigationView;
    /**
     * Replaced with a new instance on every onResume, so it is null until the first resume.
     */
    public i_2 interstitialAd;
    
    public void showInterstitialAd() {
        // Both checks guard the call: the field is null before the first onResume, and a() must
        // return true before a.c() is invoked.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a.c();
        }
    }
    public final void  populateNativeAdView(j_2 nativeAd,
                                        UnifiedNativeAdView adView) {


        // The controller fetched here decides below whether the ad uses the media view or the
        // static image.
        k_2 videoController = nativeAd.h();


        // Registers an empty callback, so nothing reacts to controller events.
        videoController.a(new k_2.a_2() {
            @Override
            public void a() {

            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);



        // Only one of the two views stays visible: when a() returns true the media view is
        // attached and the image is hidden, otherwise the reverse.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            // invisible main image view
            mainImageView.setVisibility(View.GONE);
        } else {

            // This branch casts nativeAd to d2_2 and reads element 0 of its b list. The ad must be
            // that type and the list must be non-empty, or a ClassCastException or
            // IndexOutOfBoundsException is thrown.
            adView.setImageView(mainImageView);
            // invisible media_view
            mediaView.setVisibility(View.GONE);
            // Set the main image view with the first available image.
            mainImageView.setImageDrawable(((g0_2) ((d2_2)nativeAd).b.get(0)).b);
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

        // Set the secondary views to be visible or hidden, depending on the existence of the
        // secondary assets.

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // These assets may be missing, so check before trying to display them.

        d2_2 adAssets = (d2_2)nativeAd;
        // The icon uses GONE, so its space collapses. The price, store, rating and advertiser
        // views below use INVISIBLE and keep their space in the layout.
        if (adAssets.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adAssets.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Each optional asset follows the same rule: null hides the view, and any other value
        // shows the view with that value.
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
            // The rating is set before the view is shown. f() returns a boxed value whose
            // floatValue feeds the RatingBar.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Rebuilds the whole folder list on the calling thread. It runs one query for bucket ids and
     * then one query per bucket, and a new adapter and layout manager replace the old ones. With
     * three buckets this makes four MediaStore queries.
     */
    public final void loadVideoFolders(final boolean grid){
        // Without storage permission the media query throws, so refresh and toggle load nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            return;

        Display display=getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics=new DisplayMetrics();

        // The screen width in pixels comes from the real display metrics and is passed to each
        // FolderAdapter.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
        display.getRealMetrics(outMetrics);

        final int width=outMetrics.widthPixels;

        Context context=getApplicationContext();

        // Projects only BUCKET_ID over every external video, so this cursor has one row per video,
        // not one per folder.
        Cursor cursor=context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_ID},null,null,null);

        // distinct bucket ids of all videos
        Set <String> ids=new LinkedHashSet<>();

        // The LinkedHashSet drops repeated ids and keeps first-seen order. For example, five
        // videos spread over two folders yield two ids.
        while (cursor.moveToNext())
            ids.add(cursor.getString(0));
        cursor.close();

        // Copied into a list so the loop below can read buckets by index.
        ArrayList<String> bucketIds=new ArrayList<>(ids);

        String projection[]={MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,MediaStore.Images.ImageColumns.BUCKET_ID};

        ArrayList<VideoFolder>folders=new ArrayList<>();
        Cursor cursor1;
        VideoFolder videoFolder;

        // Rows come back newest first. The first row therefore gives the folder's name, the path
        // of its most recently modified video and its id, and getCount gives the total. A bucket
        // with videos modified at times 100, 300 and 200 yields the path of the 300 one and the
        // text count "3".
        for(int i=0;i<bucketIds.size();i++){

            // newest video of the bucket first
            cursor1=context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    ,projection, MediaStore.Video.Media.BUCKET_ID + " =?",new String[]
                            {bucketIds.get(i)},MediaStore.Video.Media.DATE_MODIFIED + " DESC");

            // A bucket whose query returns no rows adds no folder, but its cursor is still closed
            // below.
            if(cursor1.moveToNext()){
                videoFolder=new VideoFolder();

                videoFolder.name=cursor1.getString(0);
                videoFolder.path=cursor1.getString(1);
                videoFolder.id=cursor1.getString(2);
                videoFolder.count=String.valueOf(cursor1.getCount());

                     folders.add(videoFolder);
            }
            cursor1.close();
        }
        
        FolderAdapter folderAdapter;
        
        // Grid mode passes false as the adapter's last argument and uses two columns. List mode
        // passes true and uses a vertical list. Setting a new layout manager on every call resets
        // the scroll position.
        if(grid){

            folderAdapter = new FolderAdapter(folderlistactivity.this, folders, width,false);

            recyclerView.setLayoutManager(new GridLayoutManager(folderlistactivity.this, 2));

        }
        else {

            folderAdapter=new FolderAdapter(folderlistactivity.this,folders,width,true);

            recyclerView.setLayoutManager(new LinearLayoutManager(folderlistactivity.this, LinearLayoutManager.VERTICAL, false));
        }
        
        // Tells RecyclerView that adapter changes don't change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(folderAdapter);

    }



    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first. Only when the drawer is shut does it fall through to
        // the default behaviour.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
       super.onBackPressed();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme must run before setContentView for the layout to use the style. Stored indices
        // 0 to 14 map to t1 to t15, and any other value keeps the activity's default theme.
        switch (AppPreferences.getInstance(this).getThemeIndex()) {

            case 0:
                setTheme(R.style.t1);
                break;
            case 1:
                setTheme(R.style.t2);
                break;
            case 2:
                setTheme(R.style.t3);
                break;
            case 3:
                setTheme(R.style.t4);
                break;
            case 4:
                setTheme(R.style.t5);
                break;
            case 5:
                setTheme(R.style.t6);
                break;
            case 6:
                setTheme(R.style.t7);
                break;
            case 7:
                setTheme(R.style.t8);
                break;
            case 8:
                setTheme(R.style.t9);
                break;
            case 9:
                setTheme(R.style.t10);
                break;
            case 10:
                setTheme(R.style.t11);
                break;
            case 11:
                setTheme(R.style.t12);
                break;
            case 12:
                setTheme(R.style.t13);
                break;
            case 13:
                setTheme(R.style.t14);
                break;
            case 14:
                setTheme(R.style.t15);
                break;
        }
        setContentView(R.layout.activity_main2);

        final LinearLayout nativeAdContainer =  findViewById(R.id.native_ad_container);
        // The native ad request starts before the rest of the UI is wired, and its callbacks fill
        // this container later.
        loadNativeAd(nativeAdContainer);

        recyclerView=findViewById(R.id.rec);
        Toolbar toolbar=findViewById(R.id.toolbar2);
        // A title set before setSupportActionBar stays; one set after is replaced by the label.
        toolbar.setTitle("Video folders");
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.humberg);
        // The stored index must be a valid position in R.array.colors, because both the action bar
        // and the drawer header read colors[colorIndex].
        colorIndex = AppPreferences.getInstance(this).getThemeIndex();
        appPreferences=  AppPreferences.getInstance(getApplicationContext());
        int[] colors = folderlistactivity.this.getResources().getIntArray(R.array.colors);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActionBar actionBar = getSupportActionBar();

            actionBar.setBackgroundDrawable(new ColorDrawable(colors[colorIndex]));
        }
        swipeRefreshLayout = findViewById(R.id.swipeToRefresh);

        // A swipe reloads in the saved mode and then stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFolders();
            }
        });
        // With permission granted, the folders load at once. Otherwise a rationale dialog or a
        // system request follows, and the request's result arrives in onRequestPermissionsResult
        // with code 1.
        boolean permission = false;
        // Below API 23, permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            permission = true;
        }

        if (permission) {
            loadVideoFolders(appPreferences.isGridView());
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            } else {
                // Asks for both storage permissions under request code 1, the only code
                // onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }

        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's navigation button to the drawer, and syncState sets its
        // initial state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.humberg));
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the folders entry as the current one in the drawer.
        navigationView.setCheckedItem(R.id.vfolder);
        View v=navigationView.getHeaderView(0);
         // A Switch is created as the night item's action view and read back a few lines below to
         // attach behaviour.
         navigationView.getMenu().findItem(R.id.night).setActionView(new Switch(this));
        LinearLayout linearLayout=v.findViewById(R.id.ll_header);
        linearLayout.setBackgroundColor(colors[colorIndex]);

        Switch drawerSwitch = (Switch) navigationView.getMenu().findItem(R.id.night).getActionView();

     // The switch starts checked only when the stored index is 13, the same value setNightMode
     // writes for night.
     if(colorIndex==13){
         drawerSwitch.setChecked(true);
     } else {
         drawerSwitch.setChecked(false);
     }


        // The listener is added after setChecked, so setting the initial state doesn't trigger
        // setNightMode.
        drawerSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setNightMode(isChecked));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reloads in the saved mode without touching the swipe spinner.
        if (item.getItemId() == R.id.refresh) {
            loadVideoFolders(appPreferences.isGridView());
        }


        // Sends a plain-text share intent that contains the store page for this package.
        if(item.getItemId()==R.id.share){
            Intent intent=new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Hey check out this Video Player App on Play Store at: https://play.google.com/store/apps/details?id="
                            + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        }



        // The icon always shows the mode a tap switches to: in grid mode the list icon is shown,
        // and the reverse. Folders reload in the new mode before the choice is saved under
        // main_view_type, and commit writes synchronously.
        if(item.getItemId()==R.id.grid){


            if(appPreferences.isGridView()){

                loadVideoFolders(false);
                appPreferences.sharedPreferences.edit().putBoolean("main_view_type", false).commit();

                item.setIcon(R.drawable.grid);
            }
            else {
                loadVideoFolders(true);
                item.setIcon(R.drawable.list);
                appPreferences.sharedPreferences.edit().putBoolean("main_view_type", true).commit();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume builds a new object, passes it the admob_inter string and the request's a
        // field, and attaches an InterstitialListener bound to this activity.
        interstitialAd = new i_2(this);
        interstitialAd.a(getResources().getString(R.string.admob_inter));
        b4.d_2 adRequest = new b4.d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
        interstitialAd.a(new InterstitialListener(this));



        // Recreates when the stored theme index differs from the one applied in onCreate. For
        // example, 11 was applied and 13 is stored after the night switch is turned on.
        if (colorIndex != AppPreferences.getInstance(this).getThemeIndex()) {
            recreate();
        }
    }

    /**
     * Builds the loader in steps on the builder returned by sv1.i.b.a: add the ad callback, set
     * the options, set the listener, then build with E0 and send a request. Each step catches
     * RemoteException on its own, so a failed step is logged and the later steps still run.
     */
    public void loadNativeAd(final LinearLayout container){

        String ADMOB_AD_UNIT_ID =getString(R.string.admob_native_advance);

        y_2.a(this, "context cannot be null");
        aw1 builder = sv1.i.b.a(this, ADMOB_AD_UNIT_ID, new e8());

        // For each delivered ad, a new small ad view is inflated and filled. removeAllViews keeps
        // only the latest ad in the container.
        j_2.b_2 listener = new j_2.b_2() {
            @Override
            public void a(j_2 ad) {
                UnifiedNativeAdView adView=(UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unit_admob_small,null);
                populateNativeAdView(ad, adView);
                container.removeAllViews();
                container.addView(adView);
            }
        };


        try {
            builder.a(new k2_2(listener));

        } catch (RemoteException e) {
            y_2.d("Failed to add google native ad listener", e);
        }

        // Default video options go into the options builder's e field before a() builds the final
        // options.
        l_2 videoOptions = new l_2.a_2().a();

        d4.c_2.a_2 adOptionsBuilder = new d4.c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        d4.c_2 nativeAdOptions = adOptionsBuilder.a();

        try {

            builder.a(new s_2(nativeAdOptions));

        } catch (RemoteException e) {
            y_2.d("Failed to specify native ad options", e);
        }

        // a(int) hides the ad card and logs the error code, and d() makes the card visible again.
        b4.b_2 adListener = new b4.b_2() {
            @Override
            public void a(int errorCode) {
                // hide ad space on loading failure
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: "+errorCode);
            }


            @Override
            public void d() {
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        };




        try {
            builder.a(new xu1(adListener));
        } catch (RemoteException e) {
            y_2.d("Failed to set AdListener.", e);
        }
        // adLoader stays null when building fails, and in that case no request is sent.
        b4.c_2 adLoader = null;
        try {
             adLoader = new b4.c_2(this, builder.E0());


        } catch (RemoteException e) {
            y_2.c("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            adLoader.a(new b4.d_2.a_2().a());
        }



    }

    /**
     * The load runs synchronously, so the spinner turns off only after the list has been rebuilt.
     */
    public void refreshFolders() {
       loadVideoFolders(appPreferences.isGridView());
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * GOTO SETTINGS closes the dialog and opens this app's system settings page, and Cancel only
     * closes it. Neither button reloads the folders.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Need Permissions");
        builder1.setMessage("This app needs permission to use this feature. You can grant them in app settings.");

        builder1.setPositiveButton(
                "GOTO SETTINGS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        openAppSettings();

                    }
                });
        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme plus this package name points the settings screen at this app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Writes 13 when checked and 11 when unchecked, then calls onResume directly. onResume also
     * rebuilds the interstitial, sees the stored index differ from colorIndex, and recreates the
     * activity with the new theme.
     */
    public void setNightMode(boolean isChecked) {
        if (isChecked) {
            AppPreferences.getInstance(getApplicationContext()).setThemeIndex(13);
        } else {
            AppPreferences.getInstance(getApplicationContext()).setThemeIndex(11);
        }
        onResume();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {




        // Only the rate, theme and two share entries do anything. Every item, handled or not,
        // closes the drawer and returns true.
        switch (menuItem.getItemId()) {

            case R.id.rateus:
                // Tries the store app for this package first. If no activity can handle that URI,
                // the ActivityNotFoundException handler opens the web page instead.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;

            

            case R.id.nav_theme:

                startActivity(new Intent(this, theme_activity.class));

                break;
            case R.id.nav_share:
            {
                Intent intent=new Intent();

                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Hey check out this Video Player App on Play Store at: https://play.google.com/store/apps/details?id="
                                + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            }
            case R.id.share:{
                Intent intent=new Intent();

                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Hey check out this Video Player App on Play Store at: https://play.google.com/store/apps/details?id="
                                + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            }
        }


        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);

        // Returning true marks the tapped item as selected.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_toolbar, menu);
        // Uses the same icon the grid menu item sets when toggled: the list icon in grid mode, the
        // grid icon otherwise.
        if(appPreferences.isGridView())
            menu.findItem(R.id.grid).setIcon(R.drawable.list);
        else
            menu.findItem(R.id.grid).setIcon(R.drawable.grid);

        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, as when the request is interrupted, counts as a denial.
                // Only the first entry, write storage, is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadVideoFolders(appPreferences.isGridView());

                } else {
                    showPermissionDialog();
                }
                return;
            }
        }
    }
}
