/*
 * Records a page visit by writing the url, an optional title and the current time into
 * browser_history, and logs an error if that write fails. When the url is also a bookmark, it
 * updates that bookmark's last visit time in web_url. The history write goes through the
 * presenter's thumbnailCache wrapper. The bookmark lookup and update go through the history
 * manager's database wrapper.
 */
package app.browser.task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

public final class SaveHistoryTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final String url;
    public final String title;

    public SaveHistoryTask(WebBrowserTabPresenter presenter, String url, String title) {
        this.presenter = presenter;
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        final WebBrowserTabPresenter presenter = this.presenter;
        final DatabaseWrapper historyDao = presenter.thumbnailCache;
        final String url = this.url;

        final ContentValues values = new ContentValues();

        values.put("url", url);

        // A null or empty title is left out of the values, so the row is written without a title
        // column value.
        if (!TextUtils.isEmpty(this.title)) {
            values.put("title", this.title);
        }

        values.put("last_visit_time_utc", System.currentTimeMillis());

        // replace inserts the row; on a constraint conflict it deletes the clashing row and
        // inserts again. It returns the new row id, or -1 on error, which the check below treats
        // as a failure.
        long rowId = ((ClipboardDbHelper) historyDao.dbHelper).getWritableDatabase().replace("browser_history", null, values);

        if (rowId <= 0L) {
            WebBrowserTabPresenter.LOG.error("Fail to save history, url: " + url, null);
        }

        // The bookmark lookup runs even when the history write failed.
        final BookmarkInfo bookmark = presenter.historyManager.database.findBookmark(url);

        if (bookmark != null) {
            final long bookmarkId = bookmark.id;
            final long time = System.currentTimeMillis();
            final DatabaseWrapper bookmarkDao = presenter.historyManager.database;

            // Refresh the bookmark's last visit time
            final ContentValues visitValues = new ContentValues();

            visitValues.put("last_visit_time_utc", time);

            final SQLiteDatabase db = ((ClipboardDbHelper) bookmarkDao.dbHelper).getWritableDatabase();

            // Only the last_visit_time_utc column of the bookmark row with that id changes. The
            // clock is read again here, so this time can differ slightly from the history row's
            // time.
            db.update("web_url", visitValues, "_id=?", new String[] { String.valueOf(bookmarkId) });
        }
    }
}
