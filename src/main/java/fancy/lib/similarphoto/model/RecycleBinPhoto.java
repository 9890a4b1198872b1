package fancy.lib.similarphoto.model;

/**
 * A photo moved to the photo recycle bin (photo_recycle_bin table): where it came from, the name
 * it is kept under, when it was deleted, and its size and date.
 */
public class RecycleBinPhoto {
    public final long id;
    public final String sourcePath;
    public final String uuid;
    public final long deletedTime;
    public final int width;
    public final int height;
    public final long size;
    public final long dateTaken;

    public RecycleBinPhoto(long id, String sourcePath, String uuid, long deletedTime, int width, int height, long size, long dateTaken) {
        this.id = id;
        this.sourcePath = sourcePath;
        this.uuid = uuid;
        this.deletedTime = deletedTime;
        this.width = width;
        this.height = height;
        this.size = size;
        this.dateTaken = dateTaken;
    }
}
