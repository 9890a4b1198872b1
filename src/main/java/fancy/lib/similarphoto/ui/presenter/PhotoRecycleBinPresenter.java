/*
 * Wraps a RecycleBinPhotoManager created when the view attaches, so restorePhotos and removePhotos
 * need an attached view first. Both loop over the given photos, log each failure by its source
 * path and carry on with the rest; loadPhotos returns whatever MultiTaskCallback produces, cast to
 * day groups.
 */
package fancy.lib.similarphoto.ui.presenter;

import app.ui.sheetcallbacks.MultiTaskCallback;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

import java.util.List;

import logging.Logger;

import mvp.BaseView;

import photomodel.RecycleBinDayGroup;

import photorecycle.RecycleBinPhotoManager;

import presenter.BasePresenter;

/** The photo recycle bin's presenter: lists the binned photos by days left, restores or removes them. */
public class PhotoRecycleBinPresenter extends BasePresenter<BaseView> {
    public static final Logger log = Logger.forClass(PhotoRecycleBinPresenter.class);
    public RecycleBinPhotoManager recycleBinManager;

    @Override
    public void onViewAttached(BaseView view) {
        recycleBinManager = new RecycleBinPhotoManager(view.getContext());
    }

    @SuppressWarnings("unchecked")
    public List<RecycleBinDayGroup> loadPhotos() {
        // A result that is not a List fails at this cast; wrong element types surface only when
        // the elements are read.
        return (List<RecycleBinDayGroup>) new MultiTaskCallback(this, 0).apply(null);
    }

    public void restorePhotos(List<RecycleBinPhoto> photos) {
        for (RecycleBinPhoto photo : photos) {
            if (!recycleBinManager.restore(photo)) {
                log.warn("Failed to restore " + photo.sourcePath);
            }
        }
    }

    public void removePhotos(List<RecycleBinPhoto> photos) {
        for (RecycleBinPhoto photo : photos) {
            if (!recycleBinManager.remove(photo)) {
                log.warn("Failed to remove " + photo.sourcePath);
            }
        }
    }
}
