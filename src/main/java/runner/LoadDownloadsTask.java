/*
 * Runs the downloads load off the main thread. It first copies the ids waiting for removal under
 * the controller's read lock. It then queries the system DownloadManager once, builds a record per
 * row that is not being removed, groups the records by day, and posts the groups to the
 * presenter's view.
 */
package runner;

import android.app.DownloadManager;
import android.database.Cursor;

import app.browser.DownloadController;

import contract.DownloadView;

import downloads.DownloadRecord;

import fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;

/**
 * The app's merged task. Kind 2: reads the browser's downloads from the system DownloadManager
 * (leaving out those waiting to be removed), groups them by day and shows them on the main thread.
 */
public final class LoadDownloadsTask implements Runnable {
    public final Object target;
    public final int kind;

    public LoadDownloadsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 2 is handled here; any other kind fails fast.
        if (kind != 2) {
            throw new IllegalStateException("LoadDownloadsTask kind " + kind);
        }
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
        DownloadController controller = presenter.downloadManager;
        // The ids are copied so that the lock is held only while the list is read, not during the
        // slower query.
        HashSet<Long> removing = new HashSet<>();
        Lock lock = controller.readLock;
        lock.lock();
        try {
            // pendingRemoves holds DownloadRecord items, and each is cast to take its id.
            for (Object record : controller.pendingRemoves) {
                removing.add(((DownloadRecord) record).id);
            }
        } finally {
            lock.unlock();
        }
        ArrayList<DownloadRecord> records = new ArrayList<>();
        // Try-with-resources closes the cursor. A null cursor skips the loop and shows an empty
        // list.
        try (Cursor cursor = controller.downloadManager.query(new DownloadManager.Query())) {
            while (cursor != null && cursor.moveToNext()) {
                DownloadRecord record = new DownloadRecord();
                record.id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                // Rows being removed are skipped before the other columns are read.
                if (removing.contains(record.id)) {
                    continue;
                }
                record.title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
                record.url = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                record.localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                record.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE));
                record.status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                record.totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                record.downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                record.time = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
                records.add(record);
            }
        } catch (Exception e) {
            WebBrowserDownloadsPresenter.LOG.error(null, e);
            return;
        }
        // The groups are built on this thread, so the main thread only hands them over.
        ArrayList groups = DownloadController.groupByDay(records);
        presenter.handler.post(() -> {
            DownloadView view = (DownloadView) presenter.view;
            // The view is read when the runnable runs, and skipped if the presenter has no view by
            // then.
            if (view != null) {
                view.showDownloads(groups);
            }
        });
    }
}
