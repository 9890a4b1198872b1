/*
 * Runs off the main thread: it inserts the bookmark as a web_url row, writes the new row id and
 * times back into the bookmark, then queues a deferred task of kind 2 for the presenter on the
 * background executor.
 */
package bookmarktask;

import android.content.ContentValues;

import common.Executors;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

import io.DeferredTaskRunnable;

/**
 * kind 5: stores a bookmark (web_url table), then reloads the bookmark list.
 */
public final class BookmarkTask implements Runnable {
    public final int kind;
    public final WebBrowserBookmarkPresenter presenter;
    public final BookmarkInfo bookmark;

    public BookmarkTask(int kind, WebBrowserBookmarkPresenter presenter, BookmarkInfo bookmark) {
        this.kind = kind;
        this.presenter = presenter;
        this.bookmark = bookmark;
    }

    @Override
    public void run() {
        // One timestamp serves both columns and both fields, so a new bookmark's creation and last
        // visit are equal.
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("url", bookmark.url);
        values.put("title", bookmark.title);
        values.put("create_time_utc", now);
        values.put("last_visit_time_utc", now);
        // SQLiteDatabase.insert returns -1 on failure, and that value is stored as the id.
        bookmark.id = presenter.bookmarkManager.database.dbHelper.getWritableDatabase().insert("web_url", null, values);
        bookmark.createTime = now;
        bookmark.lastVisitTime = now;
        // The follow-up is queued only after the insert and field updates, so it sees the new row.
        Executors.BACKGROUND.execute(new DeferredTaskRunnable(presenter, 2));
    }
}
