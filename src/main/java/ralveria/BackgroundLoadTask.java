/*
 * Runs one of two jobs for a presenter, chosen by kind. Kind 0 hands a list of apps to the
 * permission manager view. Any other kind loads the browser's current tab, the tab list and the
 * desktop-mode host sets from their databases, then posts a PresenterCallback to the presenter's
 * handler. That follow-up therefore runs on the handler's thread only after both loads finish.
 */
package ralveria;

import android.content.Context;
import android.database.Cursor;

import app.browser.DesktopModeManager;
import app.browser.SessionStore;
import app.browser.TabManager;

import browserdata.DatabaseFactory;
import browserdata.DesktopModeDatabase;
import browserdata.SettingsStore;
import browserdb.TabCursorParser;

import app.browser.tabs.BrowserTabItem;

import callbacks.PresenterCallback;

import app.dao.DatabaseWrapper;

import app.database.ClipboardDbHelper;

import fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;
import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import presenter.BasePresenter;

import permissionview.PermissionManagerAppView;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.Lock;

public final class BackgroundLoadTask implements Runnable {
    // Selects which of the two tasks run() performs
    public final int kind;
    public final BasePresenter owner;
    public final Object payload;

    public BackgroundLoadTask(BasePresenter basePresenter, Object obj, int i) {
        this.kind = i;
        this.owner = basePresenter;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Here owner must be a PermissionManagerAppPresenter and payload a List. If the
            // presenter has no view, the list is dropped.
            case 0:
                PermissionManagerAppPresenter permissionManagerAppPresenter = (PermissionManagerAppPresenter) this.owner;
                List list = (List) payload;
                PermissionManagerAppView permissionManagerAppView = (PermissionManagerAppView) permissionManagerAppPresenter.view;
                if (permissionManagerAppView != null) {
                    permissionManagerAppView.showApps(list);
                    return;
                }
                return;
            // Every non-zero kind takes this path. Here owner must be a WebBrowserPresenter and
            // payload a Context, otherwise the casts throw ClassCastException.
            default:
                WebBrowserPresenter webBrowserPresenter = (WebBrowserPresenter) this.owner;
                Context context = (Context) this.payload;
                TabManager tabManager = webBrowserPresenter.tabManager;
                // The flag is set before loading, so each TabManager loads its tabs at most once.
                // The flag stays set even if the query below throws.
                if (!tabManager.initialized) {
                    tabManager.initialized = true;
                    DatabaseWrapper databaseWrapper = tabManager.database;
                    // Only the row whose _id equals the saved active tab id is read. If no row
                    // matches, moveToLast returns false and currentTab becomes null.
                    long currentTabId = SessionStore.getActiveTabId(tabManager.context);
                    BrowserTabItem browserTabItem = null;
                    Cursor cursor = null;
                    try {
                        cursor = ((ClipboardDbHelper) databaseWrapper.dbHelper).getReadableDatabase().query("tab", null, "_id = ? ", new String[]{String.valueOf(currentTabId)}, null, null, null);
                        if (cursor != null && cursor.moveToLast()) {
                            browserTabItem = TabCursorParser.parseTab(cursor);
                        }
                    } finally {
                        // The finally block closes the cursor even when the query or parsing
                        // throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    tabManager.currentTab = browserTabItem;
                    // The tab list is cleared and refilled inside the lock, so other code taking
                    // the same lock never sees it half filled. The cached tabs are cleared in the
                    // same critical section.
                    tabManager.lock.lock();
                    try {
                        tabManager.tabs.clear();
                        tabManager.tabs.addAll(tabManager.database.queryTabs());
                        tabManager.cachedTabs.clear();
                    } finally {
                        tabManager.lock.unlock();
                    }
                }
                DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
                HashSet hashSet = desktopModeManager.disabledHosts;
                HashSet hashSet2 = desktopModeManager.enabledHosts;
                // The manager keeps the application context rather than the given context, which
                // may be an activity.
                desktopModeManager.context = context.getApplicationContext();
                Lock lock = desktopModeManager.writeLock;
                lock.lock();
                // Both stores are rebuilt and both sets replaced under the write lock.
                // enabledHosts is filled from the desktop-mode database and disabledHosts from the
                // settings store.
                try {
                    desktopModeManager.database = new DesktopModeDatabase(context, DatabaseFactory.getHelper(context));
                    desktopModeManager.settings = new SettingsStore(context, DatabaseFactory.getHelper(context));
                    hashSet2.clear();
                    hashSet2.addAll(desktopModeManager.database.queryHosts());
                    hashSet.clear();
                    hashSet.addAll(desktopModeManager.settings.queryHosts());
                } finally {
                    lock.unlock();
                }
                // The callback is posted only after the tab and host loads finish, and it runs on
                // the handler's thread.
                webBrowserPresenter.handler.post(new PresenterCallback(webBrowserPresenter, 1));
                return;
        }
    }
}
