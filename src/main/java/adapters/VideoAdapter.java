/*
 * Binds a folder's VideoItem records to a RecyclerView through a second list, shown. That list
 * starts as the full list and is replaced by each search with the matching subset. Every count and
 * bind reads shown, so a search followed by notifyDataSetChanged redraws only the matches. Binding
 * formats the duration with formatDuration and the size with the platform file-size formatter. A
 * tap calls showInterstitialAd on the hosting videolist_activity, then sends an ACTION_VIEW intent
 * for the video's MediaStore content URI.
 */
package adapters;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import media.VideoItem;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.R;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

/**
 * A folder's videos, as rows of a list or as cells of a two-column grid, each with its name,
 * duration and size. search narrows them by name; a tap plays the video.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    private final Context context;
    private final List<VideoItem> videos;
    private final int width;
    private final boolean list;
    /**
     * Refers to videos itself until the first search, after which it is a new list; videos is
     * never modified here.
     */
    private List<VideoItem> shown;

    public VideoAdapter(Context context, List<VideoItem> videos, int width, boolean list) {
        this.context = context;
        this.videos = videos;
        this.width = width;
        this.list = list;
        shown = videos;
    }

    /** Shows only the videos whose name holds the text, ignoring case; an empty text shows all. */
    public void search(String text) {
        // Locale.ROOT keeps the lower-casing independent of the device language; a null text
        // throws here.
        String wanted = text.toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (VideoItem video : videos) {
            // contains with an empty wanted is true for every name, so search("") brings back
            // every video, as a new list in the original order.
            if (video.name.toLowerCase(Locale.ROOT).contains(wanted)) {
                shown.add(video);
            }
        }
        notifyDataSetChanged();
    }

    /** m:ss, or h:mm:ss from an hour on. */
    static String formatDuration(long millis) {
        // Integer division drops the milliseconds: 3_665_000 ms is 3665 s, which is at least 3600,
        // so this gives 1:01:05.
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Minutes are not wrapped in this branch: 65_000 ms gives 1:05 and 30_000 ms gives 0:30,
        // up to 59:59.
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        if (!list) {
            // Same two-column split as the folder grid: half the width, rounded down.
            view.getLayoutParams().width = width / 2;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position indexes shown, not videos, so it stays within getItemCount after any search.
        final VideoItem video = shown.get(position);
        holder.name.setText(video.name);
        holder.duration.setText(formatDuration(video.duration));
        holder.size.setText(Formatter.formatFileSize(context, video.size));
        // The cast inside requires the host to be a videolist_activity; any other context throws
        // ClassCastException on tap.
        holder.itemView.setOnClickListener(v -> {
            ((videolist_activity) context).showInterstitialAd();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id), "video/*");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView duration;
        final TextView size;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            duration = view.findViewById(R.id.duration);
            size = view.findViewById(R.id.size);
        }
    }
}
