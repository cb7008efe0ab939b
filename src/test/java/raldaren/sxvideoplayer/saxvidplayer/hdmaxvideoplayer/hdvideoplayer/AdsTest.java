/*
 * Robolectric tests of the ad paths on the three screens. The native-ad test starts each screen
 * with no serveNativeAd call and expects the ad card gone. It then serves a full d2_2 and a sparse
 * one and checks, asset by asset, what each screen shows. The interstitial test calls
 * serveInterstitial twice before each screen and taps the first item on the folder list, then on
 * the video list. It then expects that screen's interstitialAd.a() to return true and
 * sv1.takeInterstitial() to return false.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b4.k_2;
import c5.d2_2;
import c5.g0_2;
import c5.sv1;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.folderlistactivity;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.theme_activity;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void addVideos() {
        // Both tests tap the first folder, so the Movies videos must exist before each test.
        Screens.addVideos();
    }

    /** Each asset's text (or rating, or V for an image) and its visibility: V visible, I invisible, G gone. */
    private static String shown(View ad) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
                R.id.ad_advertiser, R.id.ad_stars, R.id.ad_app_icon, R.id.ad_media, R.id.ad_image}) {
            View view = ad.findViewById(id);
            String value = view instanceof TextView ? ((TextView) view).getText().toString()
                    : view instanceof RatingBar ? String.valueOf(((RatingBar) view).getRating()) : "";
            shown.append(value).append("VIG".charAt(view.getVisibility() / 4)).append(' ');
        }
        // trim removes the space appended after the last asset.
        return shown.toString().trim();
    }

    @Test
    public void eachScreenHidesTheCardOnNoFillAndFillsItWithAServedAd() {
        // Tapping the first folder yields the Movies video-list intent, which becomes the launch
        // intent of the third screen.
        Intent movies = Screens.tap(Screens.folders().get(), 0);
        Intent[] screens = {new Intent(app, folderlistactivity.class), new Intent(app, theme_activity.class), movies};
        Class<?>[] types = {folderlistactivity.class, theme_activity.class, videolist_activity.class};
        Drawable icon = new ColorDrawable(Color.BLUE);
        Drawable image = new ColorDrawable(Color.RED);
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) types[i];
            // Each screen is started anew for each case, so the card state is read from a fresh
            // activity every time.
            assertEquals(View.GONE, Screens.start(type, screens[i]).get().findViewById(R.id.cv_native_ad).getVisibility());

            sv1.serveNativeAd(new d2_2("Headline", "Body", "Install", new g0_2(icon), asList(), "Free", "Store", 4.5,
                    "Maker", new k_2(true)));
            Activity activity = Screens.start(type, screens[i]).get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
            View ad = ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
            assertTrue(ad instanceof UnifiedNativeAdView);
            // In asset order this expects all six texts and the 4.5 rating visible, icon and media
            // visible, and the image view gone while the image list is empty.
            assertEquals("HeadlineV BodyV InstallV FreeV StoreV MakerV 4.5V V V G", shown(ad));
            assertSame(icon, ((ImageView) ad.findViewById(R.id.ad_app_icon)).getDrawable());

            sv1.serveNativeAd(new d2_2("Headline", "Body", "Install", null, singletonList(new g0_2(image)), null, null,
                    null, null, new k_2(false)));
            ad = ((ViewGroup) Screens.start(type, screens[i]).get().findViewById(R.id.native_ad_container)).getChildAt(0);
            // With icon, price, store, rating and advertiser null, this expects the three texts
            // visible, price, store and advertiser INVISIBLE and empty, stars INVISIBLE at 0.0,
            // icon and media GONE, and the image VISIBLE.
            assertEquals("HeadlineV BodyV InstallV I I I 0.0I G G V", shown(ad));
            assertSame(image, ((ImageView) ad.findViewById(R.id.ad_image)).getDrawable());
        }
    }

    @Test
    public void aTapShowsTheLoadedInterstitialAndItsClosingAsksForTheNext() {
        // The same sequence runs for both screens so that each screen's own interstitialAd field
        // is checked after its own tap.
        sv1.serveInterstitial();
        sv1.serveInterstitial();
        folderlistactivity folders = Screens.folders().get();
        Intent movies = Screens.tap(folders, 0);
        assertTrue(folders.interstitialAd.a());
        assertFalse(sv1.takeInterstitial());

        sv1.serveInterstitial();
        sv1.serveInterstitial();
        // The video list starts from the intent the folder tap produced, so it opens on Movies and
        // has a first item to tap.
        videolist_activity videos = Screens.start(videolist_activity.class, movies).get();
        Screens.tap(videos, 0);
        assertTrue(videos.interstitialAd.a());
        assertFalse(sv1.takeInterstitial());
    }
}
