package contract;

import java.util.ArrayList;

/** Loads the photos of the media store for the gallery; getAlbums gives the MediaItemHolders. */
public interface GalleryPresenter {
    void loadPhotos();

    ArrayList getAlbums();

    void showAlbum(model.MediaItemHolder album);
}
