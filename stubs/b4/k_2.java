package b4;

/** Ad service stand-in: a native ad's video controller; a() tells whether the ad has a video. */
public class k_2 {
    private final boolean hasVideo;

    public k_2(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * Callbacks are dropped here; the library's video controller calls them as its video plays.
     */
    public void a(a_2 callbacks) {
    }

    public boolean a() {
        return hasVideo;
    }

    public interface a_2 {
        void a();
    }
}
