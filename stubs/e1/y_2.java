package e1;

import android.util.Log;

/** Ad service stand-in: its argument check and its error and warning logs. */
public class y_2 {
    public static void a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void d(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
