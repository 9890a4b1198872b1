package contract;

import java.util.ArrayList;

import mvp.BaseView;

/** The photo gallery: shows the photos grouped in PhotoSections. */
public interface GalleryView extends BaseView {
    void showPhotos(ArrayList sections);
}
