package d4;

import b4.l_2;

/** Ad service stand-in: native ad options; a_2 builds them from the video options e. */
public class c_2 {
    public static class a_2 {
        public l_2 e;

        /**
         * e is not carried into the result, unlike the library's builder.
         */
        public c_2 a() {
            return new c_2();
        }
    }
}
