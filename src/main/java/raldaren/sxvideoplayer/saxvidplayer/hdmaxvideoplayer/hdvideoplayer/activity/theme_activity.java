/*
 * Shows a three-column grid of theme colors under a toolbar tinted with the saved theme's color,
 * and fills a native ad slot. onCreate applies the saved style index before inflating the layout,
 * then starts loadNativeAd. When an ad arrives, the load listener inflates the small ad layout,
 * hands it to populateNativeAdView and swaps it into the container. A second listener shows the ad
 * card on success and hides it on failure. The colors array is read at the same saved index that
 * picks the style, so entry i pairs with style t(i+1).
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b4.d_2;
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

import adapters.ThemeAdapter;

public class theme_activity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the saved theme before the layout is inflated.
        switch(AppPreferences.getInstance(this).getThemeIndex()){
            // Index 0 maps to t1 and so on up to 14 for t15; any other stored value matches no
            // case and the activity keeps its default theme.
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
        setContentView(R.layout.theme_activity);
        LinearLayout admobNativeAdContainer = findViewById(R.id.native_ad_container);
        // This only starts the request; the ad view is filled later from the load callback, after
        // the rest of onCreate has run.
        loadNativeAd(admobNativeAdContainer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        final int[] colors = getResources().getIntArray(R.array.colors);
        // The saved index must be below the length of the colors array, or this lookup throws.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colors[AppPreferences.getInstance(this).getThemeIndex()]));
        final ThemeAdapter adapter = new ThemeAdapter(this, colors);
        RecyclerView rec = findViewById(R.id.rec);
        rec.setHasFixedSize(true);
        // Three cells per row; the adapter gets the whole color array, one entry per theme.
        rec.setLayoutManager(new GridLayoutManager(this, 3));
        rec.setAdapter(adapter);
    }

    /**
     * Registers three things on the builder in order: the load listener, the ad options and the
     * success/failure listener. Each step catches its own RemoteException and logs it, so one
     * failed step does not stop the others. The request is sent only if builder.E0() succeeds.
     */
    public void loadNativeAd(final LinearLayout admobNativeAdContainer) {
        String adUnitId = getString(R.string.admob_native_advance);
        y_2.a(this, "context cannot be null");
        aw1 builder = sv1.i.b.a(this, adUnitId, new e8());
        j_2.b_2 nativeAdListener = new j_2.b_2() {
            @Override
            public void a(j_2 unifiedNativeAd) {
                // Inflated with no parent, so the root's layout attributes are dropped and the
                // container's default layout params apply when the view is added.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unit_admob_small,null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first means a later delivered ad replaces the shown one instead of
                // stacking below it.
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
        // Default video settings are assigned to the options builder before a() builds the
        // options, so they are part of what gets registered next.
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
                // cv_native_ad is looked up in the activity layout, not in the container, and it
                // collapses completely on failure.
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
        // Stays null if building fails, and then no request is made.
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
     * Chooses between the media view and the static image, registers each asset view with the ad
     * view, fills the text, and hides the optional assets the ad lacks. When the controller's a()
     * is false, the ad's image list must hold at least one entry, because its first entry is
     * drawn.
     */
    public final void populateNativeAdView(j_2 nativeAd, UnifiedNativeAdView adView) {

        k_2 videoController = nativeAd.h();

        // Register an empty video lifecycle callback.
        videoController.a(new k_2.a_2() {
            public void a() {
            }
        });

        MediaView mediaView;
        // When the controller's a() is true, the media view is registered and the image hidden;
        // otherwise the image view is registered, the media view hidden and the first listed image
        // drawn.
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
        // The icon uses GONE so its space collapses, while the assets below use INVISIBLE so they
        // keep their space and the card layout does not shift.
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
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button and closes this screen.
        onBackPressed();
        return true;
    }
}
