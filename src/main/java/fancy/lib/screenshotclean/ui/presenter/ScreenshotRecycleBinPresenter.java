package fancy.lib.screenshotclean.ui.presenter;

import android.content.Context;

import ads.internal.PresenterActionTask;

import app.recyclebin.RecycleBinDatabase;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;

import java.util.ArrayList;
import java.util.List;

import model.RecycleBinScreenshotGroup;

import mvp.BaseView;

import photomodel.RecycleBinDayGroup;

import photorecycle.RecycleBinPhotoManager;

import screenshotcleanui.ScreenshotRecycleBinView;

/**
 * The screenshot recycle bin's presenter: a photo recycle bin of its own database and folder; after
 * a restore or removal the screen is refreshed and read again (PresenterActionTask kind 2).
 */
public class ScreenshotRecycleBinPresenter extends PhotoRecycleBinPresenter {
    private static RecycleBinDatabase sDatabase;

    /** The screenshot bin: a photo recycle bin of its own database and folder. */
    public static synchronized RecycleBinPhotoManager getRecycleBin(Context context) {
        if (sDatabase == null) {
            sDatabase = new RecycleBinDatabase(context.getApplicationContext(), "screenshot_recycle_bin.db", 2);
        }
        return new RecycleBinPhotoManager(context, sDatabase, "screenshot_recycle_bin");
    }

    @Override
    public void onViewAttached(BaseView view) {
        recycleBinManager = getRecycleBin(view.getContext());
    }

    @Override
    public void onStart() {
        loadData();
    }

    public void loadData() {
        ScreenshotRecycleBinView view = (ScreenshotRecycleBinView) this.view;
        if (view == null) {
            return;
        }
        List<RecycleBinScreenshotGroup> groups = new ArrayList<>();
        for (RecycleBinDayGroup day : loadPhotos()) {
            List<RecycleBinScreenshot> items = new ArrayList<>();
            for (RecycleBinPhoto photo : day.photos) {
                items.add(new RecycleBinScreenshot(photo, recycleBinManager.getBinFile(photo)));
            }
            groups.add(new RecycleBinScreenshotGroup(day.daysLeft, items));
        }
        view.showScreenshots(groups);
    }

    /** Restores the screenshots, or removes them for good, then refreshes the screen. */
    public void restoreOrRemove(List<RecycleBinScreenshot> screenshots, boolean restore) {
        List<RecycleBinPhoto> photos = new ArrayList<>();
        for (RecycleBinScreenshot screenshot : screenshots) {
            photos.add(screenshot.photo);
        }
        if (restore) {
            restorePhotos(photos);
        } else {
            removePhotos(photos);
        }
        mainHandler.post(new PresenterActionTask(this, 2));
    }
}
