package jalrivia.ui;

/**
 * Keeps a reference to the album sheet; declares no callback methods.
 */
public final class AlbumSelectListener {

    public final JalriViaGalleryFragment.AlbumSheetFragment fragment;


    public AlbumSelectListener(JalriViaGalleryFragment.AlbumSheetFragment fragment) {
        this.fragment = fragment;
    }

}
