/*
 * Wraps the private "app_preferences" file. getInstance builds a new wrapper on each call, so
 * wrappers share nothing but the named preferences they read and write.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved settings: the theme index (0 to 14, one per style t1 to t15) and the view mode, which
 * both screens' grid/list toggles write as "main_view_type".
 */
public class AppPreferences {
    public final SharedPreferences sharedPreferences;

    private AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public int getThemeIndex() {
        // With nothing saved, theme 0 is used.
        return sharedPreferences.getInt("theme_index", 0);
    }

    public void setThemeIndex(int index) {
        // commit writes synchronously, so a recreate straight after this call starts with the new
        // index.
        sharedPreferences.edit().putInt("theme_index", index).commit();
    }

    public boolean isGridView() {
        // With nothing saved, list mode is used.
        return sharedPreferences.getBoolean("main_view_type", false);
    }
}
