package b4;

/**
 * Ad service stand-in (the service is not rebuilt): the ad listener. a(errorCode) hears that no ad
 * came, b() that a shown interstitial closed, d() that an ad loaded.
 */
public abstract class b_2 {
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void d() {
    }
}
