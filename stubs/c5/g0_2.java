package c5;

import android.graphics.drawable.Drawable;

/** Ad service stand-in: one image of a native ad. */
public class g0_2 {
    public final Drawable b;

    public g0_2(Drawable b) {
        this.b = b;
    }
}
