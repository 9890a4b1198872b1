package model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import recycler.GroupedAdapter;

/** One section of the photo gallery: a title (the day taken) and its photos, with those selected. */
public class PhotoSection implements GroupedAdapter.Group {
    public final String title;
    public final List<MediaItem> photos;
    public final HashSet<MediaItem> selectedPhotos = new HashSet<>();

    public PhotoSection(String title, List<MediaItem> photos) {
        this.title = title;
        this.photos = new ArrayList<>(photos);
    }

    public MediaItem getPhoto(int index) {
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    @Override
    public int getChildCount() {
        return photos.size();
    }
}
