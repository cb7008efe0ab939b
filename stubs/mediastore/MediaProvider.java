package mediastore;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric lacks; tests and
 * the start register it. Rows are kept in memory. insert gives each row its _id and, as the
 * device's scanner does, its bucket_id and bucket_display_name from the parent folder of _data.
 * query needs READ_EXTERNAL_STORAGE, as on the device, and answers the asked columns, filtered by a
 * "column =?" selection and ordered by a "column ASC|DESC" sort order.
 */
public class MediaProvider extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File folder = new File(values.getAsString(MediaStore.MediaColumns.DATA)).getParentFile();
        long id = rows.size() + 1;
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(folder.getPath().toLowerCase(Locale.ROOT).hashCode()));
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "reading media");
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            // Only a single "column =?" selection with its first argument is honoured, and the uri
            // picks no table. The device's provider takes full SQL selections and keeps separate
            // tables per uri.
            if (selection == null || selectionArgs[0].equals(row.getAsString(selection.split(" ")[0]))) {
                found.add(row);
            }
        }
        if (sortOrder != null) {
            String[] sort = sortOrder.split(" ");
            Comparator<ContentValues> order = (x, y) -> compare(x.get(sort[0]), y.get(sort[0]));
            found.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** Numbers by value, anything else by its text. */
    private static int compare(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return String.valueOf(x).compareTo(String.valueOf(y));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Deletes nothing and returns 0, unlike the device's provider, which removes the matching
     * rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
