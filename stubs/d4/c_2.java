package d4;

import b4.l_2;

/** Ad service stand-in: native ad options, holding the video options e; a_2 builds them. */
public class c_2 {
    public final l_2 e;

    private c_2(l_2 e) {
        this.e = e;
    }

    public static class a_2 {
        public l_2 e;

        public c_2 a() {
            return new c_2(e);
        }
    }
}
