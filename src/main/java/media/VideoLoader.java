/*
 * Queries the external video table for rows whose bucket id equals the given id, asking only for
 * id, display name, duration and size. It copies each row into a VideoItem in cursor order. The
 * order code picks one ORDER BY clause from ORDERS, so the provider does all the sorting. The
 * cursor is closed after the last row is read.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Loads the videos of one folder (MediaStore bucket) in one of the eight sort orders. */
public class VideoLoader {
    /**
     * Sort codes 0 to 7: date newest first, date oldest first, duration longest first, duration
     * shortest first, name A-Z, name Z-A, size largest first, size smallest first.
     */
    private static final String[] ORDERS = {
            MediaStore.Video.Media.DATE_MODIFIED + " DESC", MediaStore.Video.Media.DATE_MODIFIED + " ASC",
            MediaStore.Video.Media.DURATION + " DESC", MediaStore.Video.Media.DURATION + " ASC",
            MediaStore.Video.Media.DISPLAY_NAME + " ASC", MediaStore.Video.Media.DISPLAY_NAME + " DESC",
            MediaStore.Video.Media.SIZE + " DESC", MediaStore.Video.Media.SIZE + " ASC"};

    private final Context context;

    public VideoLoader(Context context) {
        this.context = context;
    }

    public List<VideoItem> loadVideos(String bucketId, int order) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE},
                MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketId}, ORDERS[order]);
        List<VideoItem> videos = new ArrayList<>();
        while (cursor.moveToNext()) {
            VideoItem video = new VideoItem();
            // Column indexes follow the projection order: 0 id, 1 display name, 2 duration, 3
            // size.
            video.id = cursor.getLong(0);
            video.name = cursor.getString(1);
            video.duration = cursor.getLong(2);
            video.size = cursor.getLong(3);
            videos.add(video);
        }
        cursor.close();
        return videos;
    }
}
