package b4;

import android.content.Context;

import c5.aw1;
import c5.sv1;
import d4.j_2;

/**
 * Ad service stand-in: the native ad loader. A request is answered at once: with the ad that a
 * test handed to sv1, or else with no fill (error code 3).
 */
public class c_2 {
    private final aw1 builder;

    public c_2(Context context, aw1 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        j_2 ad = sv1.nextNativeAd();
        if (ad == null) {
            builder.adListener.a.a(3);
            return;
        }
        builder.nativeAdListener.a.a(ad);
        builder.adListener.a.d();
    }
}
