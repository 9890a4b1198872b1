package model;

import java.util.ArrayList;
import java.util.List;

/** An album of the media store (a bucket): its name, cover and photos, newest first. */
public class MediaItemHolder {
    public final String name;
    public final List<MediaItem> photos = new ArrayList<>();
    public MediaItem cover;

    public MediaItemHolder(String name) {
        this.name = name;
    }
}
