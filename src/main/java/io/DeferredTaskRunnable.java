/*
 * Runs one of four actions chosen by an integer kind, each on a target object that is stored
 * untyped and cast inside run(). Kind 0 picks a code from a package-installed check and passes it
 * with the activity to CommonGuideDialogActivity.a4. Kind 1 hands the target to j_2.a. Kind 2
 * loads the saved URL rows for a bookmark presenter, filters out pending removals and posts the
 * list back through the presenter's handler. Any other kind releases a SurfaceRenderer's surface
 * and texture. Each kind must be paired with a target of the matching class, or the cast throws
 * ClassCastException.
 */
package io;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.vungle.ads.internal.executor.j_2;

import app.browser.BrowsingHistoryStore;
import common.AppContextHolder;
import app.database.ClipboardDbHelper;
import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;
import surface.SurfaceRenderer;
import utils.ScreenUtils;
import browserdata.WebUrlDatabase;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

public final class DeferredTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0, 1 and 2 have their own cases, and every other value
     * takes the surface-release branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on. Its runtime class must match the kind: Activity, j_2,
     * WebBrowserBookmarkPresenter or SurfaceRenderer.
     */
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public DeferredTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Activity activity = (Activity) obj;
                // Picks 80 when the package is installed on the device and 81 otherwise. Either
                // value is passed to a4 together with the activity.
                CommonGuideDialogActivity.a4(ScreenUtils.isPackageInstalled(AppContextHolder.CONTEXT, "com.samsung.android.lool") ? 80 : 81, activity);
                return;
            case 1:
                j_2.a((j_2) obj);
                return;
            case 2:
                WebBrowserBookmarkPresenter webBrowserBookmarkPresenter = (WebBrowserBookmarkPresenter) obj;
                BrowsingHistoryStore browsingHistoryStore = webBrowserBookmarkPresenter.bookmarkManager;
                Lock lock = browsingHistoryStore.readLock;
                // The store's database helper is cast to ClipboardDbHelper to get a readable
                // SQLiteDatabase. The query runs without holding readLock, which is taken only
                // later for the pending-remove check.
                SQLiteDatabase readableDatabase = ((ClipboardDbHelper) browsingHistoryStore.database.dbHelper).getReadableDatabase();
                ArrayList arrayList = new ArrayList();
                // Reads every row of web_url (no selection), newest create_time_utc first, so the
                // final list keeps that order after filtering.
                Cursor query = readableDatabase.query("web_url", new String[]{"_id", "url", "title", "create_time_utc", "last_visit_time_utc"}, (String) null, (String[]) null, (String) null, (String) null, "create_time_utc DESC");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            do {
                                // WebUrlDatabase.fromCursor turns each row into an object that is
                                // later cast to BookmarkInfo, so fromCursor must return that type.
                                arrayList.add(WebUrlDatabase.fromCursor(query));
                            } while (query.moveToNext());
                        }
                    } catch (Throwable th) {
                        // If reading a row fails, the cursor is closed before rethrowing. A
                        // failure in close is attached as a suppressed exception, so the original
                        // error is the one thrown.
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                // Close for the normal path. The catch above runs only on failure, so the cursor
                // is closed exactly once either way.
                if (query != null) {
                    query.close();
                }
                // Skip bookmarks that are pending removal
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                // The lock is held only while pendingRemoves is read, so removals recorded under
                // the same lock are seen consistently. An empty query result still posts an empty
                // list.
                lock.lock();
                try {
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        BookmarkInfo bookmarkInfo = (BookmarkInfo) arrayList.get(i2);
                        if (!browsingHistoryStore.pendingRemoves.contains(bookmarkInfo.id)) {
                            arrayList2.add(bookmarkInfo);
                        }
                    }
                } finally {
                    lock.unlock();
                }
                // Delivers the filtered list through the presenter's mainHandler, so
                // ShowBookmarksStep runs on that handler's thread rather than the thread that ran
                // the query.
                webBrowserBookmarkPresenter.mainHandler.post(new com.applovin.impl.mediation.ads.ShowBookmarksStep(4, webBrowserBookmarkPresenter, arrayList2));
                return;
            default:
                SurfaceRenderer surfaceRenderer = (SurfaceRenderer) obj;
                Surface surface = surfaceRenderer.surface;
                // Listeners are told to clear only when a Surface exists, and before it is
                // released, so they never act on a released surface.
                if (surface != null) {
                    for (SurfaceRenderer.Listener clearSurface : surfaceRenderer.listeners) {
                        clearSurface.clearSurface();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceRenderer.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a second run do nothing: no listener calls and no
                // second release.
                surfaceRenderer.surfaceTexture = null;
                surfaceRenderer.surface = null;
                return;
        }
    }
}
