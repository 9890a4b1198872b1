/*
 * Backs a single browser tab's page view. Attaching resolves the TabManager, BrowsingHistoryStore
 * and DesktopModeManager singletons and builds a new HistoryDatabase. URL and title updates,
 * history, thumbnails, bookmark checks and SaveFavIconTask become tasks on the background
 * executor. openTab also registers a ZoomChangeListener on the TabManager, which removeTabListener
 * takes off again. Desktop mode is stored per normalized host in the DesktopModeManager's two host
 * sets under its write lock. Text zoom is written to shared preferences and then applied to the
 * view.
 */
package fancy.lib.securebrowser.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ForgetDesktopModeOffStep;
import com.applovin.impl.RecheckBookmarkStep;
import com.ironsource.sdk.controller.SaveFavIconTask;

import app.browser.BrowsingHistoryStore;
import app.browser.DesktopModeManager;
import app.browser.DesktopModeRemoveTask;
import app.browser.DesktopModeTask;
import app.browser.TabManager;

import common.Executors;
import logging.Logger;

import contract.TabPresenter;
import contract.TabView;

import browserdata.HistoryDatabase;

import desktopmode.DesktopModeSaveTask;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;

import mvp.BaseView;

import opener.OpenUrlTask;

import presenter.BasePresenter;

import app.browser.task.CheckBookmarkTask;
import app.browser.task.CloseTabTask;
import app.browser.task.SaveHistoryTask;
import app.browser.task.SaveThumbnailTask;
import app.browser.task.UpdateTabTitleTask;
import task.UpdateTabUrlTask;
import app.browser.task.ZoomChangeListener;

import utils.SizeFormatter;

public class WebBrowserTabPresenter extends BasePresenter implements TabPresenter {

    public static final Logger LOG = Logger.forClass(WebBrowserTabPresenter.class);

    public TabManager tabManager;
    public BrowsingHistoryStore historyManager;
    public HistoryDatabase thumbnailCache;
    public DesktopModeManager downloadTracker;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so the contains check in openTab and the remove in removeTabListener act
     * on the same object.
     */
    public final ZoomChangeListener tabListener = new ZoomChangeListener(this);

    @Override
    public void onViewAttached(BaseView baseView) {
        Context context = ((TabView) baseView).getContext();
        tabManager = TabManager.getInstance(context);
        // A new HistoryDatabase is built on every attach, unlike the shared instances obtained
        // through getInstance.
        thumbnailCache = new HistoryDatabase(context);
        historyManager = BrowsingHistoryStore.getInstance(context);
        downloadTracker = DesktopModeManager.getInstance();
    }

    @Override
    public void removeTabListener() {
        this.tabManager.listeners.remove(tabListener);
    }

    @Override
    public void openTab(String url) {
        OpenUrlTask task = new OpenUrlTask(this, url, 1);
        Executors.BACKGROUND.execute(task);

        TabManager tabManager = this.tabManager;
        ZoomChangeListener listener = this.tabListener;
        // The check means the listener is added at most once, however many times openTab is
        // called.
        if (!tabManager.listeners.contains(listener)) {
            tabManager.listeners.add(listener);
        }
    }

    @Override
    public void updateTabUrl(long tabId, String url) {
        Executors.BACKGROUND.execute(new UpdateTabUrlTask(this, tabId, url));
    }

    @Override
    public void updateTabTitle(long tabId, String title) {
        Executors.BACKGROUND.execute(new UpdateTabTitleTask(this, tabId, title));
    }

    @Override
    public void saveHistory(String url, String title) {
        Executors.BACKGROUND.execute(new SaveHistoryTask(this, url, title));
    }

    @Override
    public void saveThumbnail(long tabId, Bitmap bitmap) {
        // A null bitmap is dropped here, before any task is queued.
        if (bitmap == null) {
            return;
        }

        Executors.BACKGROUND.execute(new SaveThumbnailTask(this, tabId, bitmap));
    }

    @Override
    public void closeTab(long tabId) {
        Executors.BACKGROUND.execute(new CloseTabTask(this, tabId));
    }

    @Override
    public void toggleDesktopMode(String url) {
        // Desktop mode is keyed by the normalized form of the URL, so pages that normalize to the
        // same value share the setting; a null result makes the toggle do nothing.
        String host = SizeFormatter.normalize(url);
        if (host == null) {
            return;
        }

        DesktopModeManager tracker = downloadTracker;
        // The local names are the reverse of the tracker fields they hold: enabledHosts refers to
        // tracker.disabledHosts, and disabledHosts refers to tracker.enabledHosts.
        HashSet<String> enabledHosts = tracker.disabledHosts;
        HashSet<String> disabledHosts = tracker.enabledHosts;
        Lock writeLock = tracker.writeLock;
        // Turning off: the host leaves tracker.enabledHosts and joins tracker.disabledHosts, and
        // each change is followed by a background task for that host.
        if (tracker.isDesktopModeEnabled(host)) {
            // The lock is taken separately for each set change, not across both, and it is
            // released before each task is queued.
            writeLock.lock();
            try {
                disabledHosts.remove(host);
            } finally {
                writeLock.unlock();
            }

            Executors.BACKGROUND.execute(new DesktopModeRemoveTask(tracker, host));

            writeLock.lock();
            try {
                enabledHosts.add(host);
            } finally {
                writeLock.unlock();
            }
            Executors.BACKGROUND.execute(new DesktopModeSaveTask(tracker, host, 1));
        } else {
            // Turning on mirrors the branch above: the host joins tracker.enabledHosts and leaves
            // tracker.disabledHosts, and a task is queued after each change.
            writeLock.lock();
            try {
                disabledHosts.add(host);
            } finally {
                writeLock.unlock();
            }
            Executors.BACKGROUND.execute(new DesktopModeTask(0, tracker, host));

            writeLock.lock();
            try {
                enabledHosts.remove(host);
            } finally {
                writeLock.unlock();
            }
            Executors.BACKGROUND.execute(new ForgetDesktopModeOffStep(2, tracker, host));
        }
    }

    @Override
    public boolean isDesktopMode(String url) {
        String host = SizeFormatter.normalize(url);
        return downloadTracker.isDesktopModeEnabled(host);
    }

    @Override
    public void checkBookmark(String url, String title) {
        Executors.BACKGROUND.execute(new CheckBookmarkTask(this, url, title));
    }

    @Override
    public void onTabUpdated(String url, String title) {
        Executors.BACKGROUND.execute(new RecheckBookmarkStep(this, title, url, 2));
    }

    @Override
    public void cacheThumbnail(String url, Bitmap bitmap) {
        // Both a view and its context must be present; otherwise the bitmap is dropped and nothing
        // is queued.
        TabView view = (TabView) this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // Only the context, not the view, is passed to the task.
        Executors.BACKGROUND.execute(new SaveFavIconTask(context, url, bitmap));
    }

    @Override
    public void saveTextZoom(int zoomValue) {
        TabView view = (TabView) this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // The value is stored in the "secure_browser" preferences file under the key
        // "web_text_zoom"; apply() writes asynchronously, and the view is updated without waiting
        // for it.
        SharedPreferences sp = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (sp == null ? null : sp.edit());
        if (editor != null) {
            editor.putInt("web_text_zoom", zoomValue);
            editor.apply();
        }
        // The view is updated even when no editor was obtained.
        view.setTextZoom(zoomValue);
    }
}
