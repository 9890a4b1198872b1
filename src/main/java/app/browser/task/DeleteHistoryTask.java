/*
 * Deletes one row from the browser_history table by its _id, using the url history store's
 * writable database. It logs an error when no row was deleted and then emits the url on the
 * presenter's urlSubject.
 */
package app.browser.task;

import android.database.sqlite.SQLiteDatabase;

import app.database.ClipboardDbHelper;

import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

public final class DeleteHistoryTask implements Runnable {
    public final WebBrowserEditUrlPresenter presenter;
    public final long historyId;
    public final String url;

    public DeleteHistoryTask(WebBrowserEditUrlPresenter presenter, long historyId, String url) {
        this.presenter = presenter;
        this.historyId = historyId;
        this.url = url;
    }

    @Override
    public void run() {
        final WebBrowserEditUrlPresenter presenter = this.presenter;
        final long historyId = this.historyId;

        final SQLiteDatabase db = ((ClipboardDbHelper) presenter.urlHistory.store.dbHelper).getWritableDatabase();

        int count = db.delete("browser_history", "_id=?", new String[] { String.valueOf(historyId) });

        // delete returns the number of rows removed, so 0 means no row had that id; the url is
        // emitted afterwards in either case.
        if (count <= 0) {
            WebBrowserEditUrlPresenter.LOG.error("Fail to delete browser history, historyId: " + historyId, null);
        }

        presenter.urlSubject.emit(url);
    }
}
