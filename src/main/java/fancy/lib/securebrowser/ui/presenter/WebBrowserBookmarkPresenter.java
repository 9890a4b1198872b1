/*
 * Drives a bookmark screen by handing each bookmark operation to the shared background executor as
 * a task that holds this presenter. onViewAttached resolves the shared BrowsingHistoryStore and
 * TabManager, so it must run before onStart or undoPendingRemoves, which use bookmarkManager.
 * undoPendingRemoves reaches into the store: it cancels its scheduled removal callback, empties
 * its pending list under the store's write lock, and then queues the same task that onStart
 * queues.
 */
package fancy.lib.securebrowser.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.DeleteBookmarkTask;

import bookmarktask.BookmarkTask;

import app.browser.BrowsingHistoryStore;
import app.browser.TabManager;

import common.Executors;

import contract.BookmarkPresenter;
import contract.BookmarkView;

import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;

import io.DeferredTaskRunnable;

import java.util.concurrent.locks.Lock;

import mvp.BaseView;

import presenter.BasePresenter;

public class WebBrowserBookmarkPresenter extends BasePresenter implements BookmarkPresenter {

    public BrowsingHistoryStore bookmarkManager;
    public TabManager tabManager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewAttached(BaseView baseView) {
        BookmarkView view = (BookmarkView) baseView;
        bookmarkManager = BrowsingHistoryStore.getInstance(view.getContext());
        // The view is cast to WebBrowserBookmarkActivity, so attaching any other BookmarkView
        // implementation throws ClassCastException.
        tabManager = TabManager.getInstance((WebBrowserBookmarkActivity) view);
    }

    @Override
    public void onStart() {
        Executors.BACKGROUND.execute(new DeferredTaskRunnable(this, 2));
    }

    @Override
    public void undoPendingRemoves() {
        BrowsingHistoryStore bookmarkManager = this.bookmarkManager;
        BrowsingHistoryStore.logger.debug("==> undoPendingRemoves");
        // Cancel the scheduled removal and forget the queued items
        bookmarkManager.handler.removeCallbacks(bookmarkManager.applyRemovesTask);
        // The pending list is cleared under the store's write lock, so code that also takes that
        // lock never sees it half cleared.
        Lock lock = bookmarkManager.writeLock;
        lock.lock();
        try {
            bookmarkManager.pendingRemoves.clear();
        } finally {
            lock.unlock();
        }
        // Queued only after the pending list is empty, so the task runs with no removals left
        // queued.
        Executors.BACKGROUND.execute(new DeferredTaskRunnable(this, 2));
    }

    @Override
    public void deleteBookmark(BookmarkInfo bookmarkInfo) {
        Executors.BACKGROUND.execute(new DeleteBookmarkTask(1, this, bookmarkInfo));
    }

    @Override
    public void addBookmark(BookmarkInfo bookmarkInfo) {
        Executors.BACKGROUND.execute(new BookmarkTask(5, this, bookmarkInfo));
    }
}
