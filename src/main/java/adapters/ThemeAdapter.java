/*
 * Shows one plain coloured item per entry of colors. A tap stores the item's position as the theme
 * index and recreates the host. The position is the only link between a swatch and a theme, so
 * colors must list themes in the same order as the saved index expects.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import prefs.AppPreferences;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.R;

/** One swatch per theme colour; a tap saves that theme and recreates the screen in it. */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int[] colors;

    public ThemeAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass is anonymous and empty because RecyclerView.ViewHolder is abstract and the
        // item needs no held views.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(colors[position]);
        holder.itemView.setOnClickListener(v -> {
            // commit writes synchronously, so the new index is stored before recreate runs; the
            // context must also be an Activity, or the cast below throws.
            AppPreferences.getInstance(context).setThemeIndex(position);
            ((Activity) context).recreate();
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
