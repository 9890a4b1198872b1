package model;

/**
 * A photo from the media store, with the result of its trial compression.
 */
public class MediaItem {
    public long id;
    public String path;
    public String mimeType;
    public long size;
    public int width;
    public int height;
    public long dateTaken;
    public String compressedPath;
    public long compressedSize;

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaItem && ((MediaItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
