/*
 * Renames a tab by updating the title column of the tab row with the given _id. Then, under the
 * tab manager's lock, it copies the same title onto the matching in-memory tab if one exists.
 */
package app.browser.task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import java.util.concurrent.locks.Lock;

import app.browser.TabManager;
import app.browser.tabs.BrowserTabItem;
import app.database.ClipboardDbHelper;

public final class UpdateTabTitleTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String title;

    public UpdateTabTitleTask(WebBrowserTabPresenter presenter, long tabId, String title) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.title = title;
    }

    @Override
    public void run() {
        final TabManager tabManager = this.presenter.tabManager;

        final SQLiteDatabase db = ((ClipboardDbHelper) tabManager.tabDao.dbHelper).getWritableDatabase();

        final ContentValues values = new ContentValues();

        values.put("title", this.title);

        String whereClause = "_id = ? ";
        String[] whereArgs = new String[] { String.valueOf(this.tabId) };
        // The database update runs before the lock is taken, so the lock does not guard it; if no
        // row has that id, zero rows change.
        db.update("tab", values, whereClause, whereArgs);
        final Lock lock = tabManager.lock;

        // The lock is released in finally. If no in-memory tab has this id, nothing changes in
        // memory, although the database update has already run.
        lock.lock();
        try {
            final BrowserTabItem tab = tabManager.findTab(this.tabId);

            if (tab != null) {
                tab.title = this.title;
            }
        }
        finally {
            lock.unlock();
        }
    }
}
