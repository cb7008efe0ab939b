package c5;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

import d4.j_2;

/**
 * Ad service stand-in: its entry point. It serves only the ads that a test hands it, each to one
 * request; every other request gets no fill.
 */
public class sv1 {
    public static final sv1 i = new sv1();
    private static final Queue<j_2> nativeAds = new ArrayDeque<>();
    private static int interstitials;
    public final b_2 b = new b_2();

    /** Only tests call this: the next native ad request gets this ad. */
    public static void serveNativeAd(j_2 ad) {
        nativeAds.add(ad);
    }

    /** Only tests call this: the next interstitial request gets one. */
    public static void serveInterstitial() {
        interstitials++;
    }

    public static j_2 nextNativeAd() {
        return nativeAds.poll();
    }

    public static boolean takeInterstitial() {
        if (interstitials == 0) {
            return false;
        }
        interstitials--;
        return true;
    }

    public static class b_2 {
        public aw1 a(Context context, String adUnitId, e8 adapters) {
            return new aw1();
        }
    }
}
