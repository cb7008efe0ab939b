/*
 * Plain record for one folder row; every field, including count, is kept as text.
 */
package model;

/** One video folder (MediaStore bucket): its name, its newest video's path, its id and its video count. */
public class VideoFolder {
    public String name;
    public String path;
    public String id;
    public String count;
}
