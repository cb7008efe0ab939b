/*
 * Holds the video list activity so that its override of b can pass a newly built d_2 value to that
 * activity's interstitialAd field on every call.
 */
package listeners;

import b4.b_2;
import b4.d_2;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

/** When the video list's shown interstitial closes, asks for the next one. */
public class InterstitialListener2 extends b_2 {
    private final videolist_activity activity;

    public InterstitialListener2(videolist_activity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.interstitialAd.a.a(new d_2.a_2().a().a);
    }
}
