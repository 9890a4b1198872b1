/*
 * Saves a tab's screenshot bitmap as a JPEG to the thumbnail file for that tab id. It first stores
 * the id and bitmap in ThumbnailHolder's static fields. If saving fails, it logs an error with the
 * file path and tab id.
 */
package app.browser.task;

import android.graphics.Bitmap;

import app.core.ThumbnailHolder;
import app.browser.TabManager;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import java.io.File;

import app.file.FileNameUtils;
import utils.ScreenUtils;

public final class SaveThumbnailTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final Bitmap bitmap;

    public SaveThumbnailTask(WebBrowserTabPresenter presenter, long tabId, Bitmap bitmap) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        final TabManager tabManager = this.presenter.tabManager;

        final long tabId = this.tabId;
        final Bitmap bitmap = this.bitmap;

        // These static fields are set before the write, and they stay set even if the save below
        // fails; the next run overwrites them.
        ThumbnailHolder.tabId = tabId;
        ThumbnailHolder.bitmap = bitmap;

        final File file = FileNameUtils.getThumbnailFile(tabManager.context, tabId);

        final boolean saved = ScreenUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG);

        // A false result is only logged, and nothing is retried or removed.
        if (!saved) {
            TabManager.LOG.error("Fail to save thumbnail, file: " + file.getAbsolutePath() + ", tabId: " + tabId, null);
        }
    }
}
