package model;

/** A row of the album sheet: the album's cover photo, name and photo count. */
public class AlbumInfo {
    public final MediaItem cover;
    public final String name;
    public final int count;

    public AlbumInfo(MediaItem cover, String name, int count) {
        this.cover = cover;
        this.name = name;
        this.count = count;
    }
}
