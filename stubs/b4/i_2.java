package b4;

import android.content.Context;
import android.os.Bundle;

import c5.sv1;

/**
 * Ad service stand-in: an interstitial. a.a(request) asks for one, which loads only when a test
 * handed one to sv1; a() tells whether one is loaded; a.c() shows it, and showing ends in closed.
 */
public class i_2 {
    public final a_2 a = new a_2();
    private b_2 listener;
    private boolean loaded;

    public i_2(Context context) {
    }

    /**
     * The id is ignored here, unlike the library's interstitial, which needs it set before
     * loading.
     */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public class a_2 {
        public void a(Bundle request) {
            loaded = sv1.takeInterstitial();
            if (listener != null) {
                if (loaded) {
                    listener.d();
                } else {
                    listener.a(3);
                }
            }
        }

        public void c() {
            if (loaded) {
                loaded = false;
                if (listener != null) {
                    listener.b();
                }
            }
        }
    }
}
