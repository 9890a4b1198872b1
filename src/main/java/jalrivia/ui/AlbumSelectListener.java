package jalrivia.ui;

import model.AlbumInfo;
import model.MediaItemHolder;

/**
 * Listener of the album sheet's rows: a picked album's photos are shown in the gallery under its
 * name, and the sheet closes.
 */
public final class AlbumSelectListener {

    public final JalriViaGalleryFragment.AlbumSheetFragment fragment;


    public AlbumSelectListener(JalriViaGalleryFragment.AlbumSheetFragment fragment) {
        this.fragment = fragment;
    }

    public void onAlbumSelected(AlbumInfo album) {
        final JalriViaGalleryFragment gallery = fragment.getHostFragment();
        if (gallery != null) {
            final MediaItemHolder holder = (MediaItemHolder) gallery.selectedMap.get(album);
            if (holder != null) {
                gallery.titleText.setText(album.name);
                gallery.presenterDelegate.getPresenter().showAlbum(holder);
            }
        }
        fragment.dismissAllowingStateLoss();
    }
}
