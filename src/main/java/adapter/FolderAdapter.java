/*
 * Binds a list of VideoFolder records to a RecyclerView. It inflates a full row in list mode, or a
 * cell sized to half the given width in grid mode. Each bind sets the name, the count followed by
 * " videos", and a mini-kind thumbnail made from the folder's path. It also sets a click handler
 * that first calls showInterstitialAd on the hosting activity and then starts videolist_activity
 * with the folder's id and name as extras. The adapter reads the list it was given on every count
 * and bind, so it never keeps its own copy.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.VideoFolder;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.R;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.folderlistactivity;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.videolist_activity;

/**
 * The video folders, as rows of a list or as cells of a two-column grid, each with its name, its
 * number of videos and a thumbnail of its newest video. A tap opens the folder's video list.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    private final Context context;
    private final ArrayList<VideoFolder> folders;
    /**
     * Full width that grid mode splits between two columns; it is read only when list is false.
     */
    private final int width;
    private final boolean list;

    public FolderAdapter(Context context, ArrayList<VideoFolder> folders, int width, boolean list) {
        this.context = context;
        this.folders = folders;
        this.width = width;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(list ? R.layout.folder_row : R.layout.folder_cell, parent, false);
        if (!list) {
            // Integer division gives two cells per row: a width of 1080 gives each cell 540, and a
            // width of 1081 still gives 540, dropping the odd pixel.
            view.getLayoutParams().width = width / 2;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final VideoFolder folder = folders.get(position);
        holder.name.setText(folder.name);
        holder.count.setText(folder.count + " videos");
        // The thumbnail is decoded on every bind, on the thread that binds; a null result clears
        // the image view rather than failing.
        holder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(folder.path, MediaStore.Images.Thumbnails.MINI_KIND));
        // The cast inside requires the adapter's context to be a folderlistactivity; with any
        // other host a tap throws ClassCastException before the intent starts.
        holder.itemView.setOnClickListener(v -> {
            ((folderlistactivity) context).showInterstitialAd();
            Intent intent = new Intent(context, videolist_activity.class);
            // The "id" extra is the bucket id that VideoLoader.loadVideos filters on, as
            // FolderListTest checks by loading the tapped folder's videos with it.
            intent.putExtra("id", folder.id);
            intent.putExtra("name", folder.name);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView count;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
            count = view.findViewById(R.id.count);
        }
    }
}
