/*
 * Plain mutable record, filled field by field by VideoLoader and read by VideoAdapter.
 */
package media;

/** One video: its MediaStore id, file name, duration in milliseconds and size in bytes. */
public class VideoItem {
    public long id;
    public String name;
    public long duration;
    public long size;
}
