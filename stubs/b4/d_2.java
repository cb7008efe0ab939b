package b4;

import android.os.Bundle;

/** Ad service stand-in: an ad request, a holding its parameters; a_2 builds it. */
public class d_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
