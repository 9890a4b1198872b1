package app.browser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.browser.tabs.BrowserTabItem;

import browserdata.TabDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import logging.Logger;

/**
 * The browser's open tabs, in memory and in the tab table. A tab removed with a delay stays in
 * pendingRemoves (hidden from getTabs) for 4 seconds, so it can be brought back.
 */
public final class TabManager {
    public static final Logger LOG = Logger.forClass(TabManager.class);
    public static volatile TabManager instance;
    public final Context context;
    public final TabDatabase database;
    public final TabDatabase tabDao;
    public final ArrayList<BrowserTabItem> tabs = new ArrayList<>();
    /**
     * Every loaded tab, pending removals included.
     */
    public final ArrayList<BrowserTabItem> allTabs = tabs;
    public final ArrayList<BrowserTabItem> cachedTabs = new ArrayList<>();
    public final HashSet<Long> pendingRemoves = new HashSet<>();
    public final CopyOnWriteArrayList<ZoomListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lock lock = new ReentrantLock();
    public final Runnable undoRunnable = this::applyPendingRemoves;
    public BrowserTabItem currentTab;
    public boolean initialized = false;

    /**
     * Told the number of open tabs when it changes.
     */
    public interface ZoomListener {
        void onZoomChanged(int zoom);
    }

    private TabManager(Context context) {
        this.context = context.getApplicationContext();
        this.database = new TabDatabase(this.context);
        this.tabDao = database;
    }

    public static TabManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TabManager.class) {
                if (instance == null) {
                    instance = new TabManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The open tabs without those waiting to be removed.
     */
    public ArrayList<BrowserTabItem> getTabs() {
        lock.lock();
        try {
            ArrayList<BrowserTabItem> visible = new ArrayList<>(tabs.size());
            for (BrowserTabItem tab : tabs) {
                if (!pendingRemoves.contains(tab.id)) {
                    visible.add(tab);
                }
            }
            return visible;
        } finally {
            lock.unlock();
        }
    }

    public BrowserTabItem findTab(long tabId) {
        lock.lock();
        try {
            for (BrowserTabItem tab : tabs) {
                if (tab.id == tabId) {
                    return tab;
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Opens a new tab after the tab fromTabId (at the end when there is none) and stores it; with
     * select it becomes the current tab.
     */
    public BrowserTabItem addTab(String url, long fromTabId, boolean select) {
        BrowserTabItem tab = new BrowserTabItem();
        tab.url = url;
        tab.timestamp = System.currentTimeMillis();
        database.insertTab(tab);
        lock.lock();
        try {
            BrowserTabItem from = findTab(fromTabId);
            tabs.add(from == null ? tabs.size() : tabs.indexOf(from) + 1, tab);
        } finally {
            lock.unlock();
        }
        if (select) {
            selectTab(tab.id);
        }
        notifyTabCountChanged();
        return tab;
    }

    /**
     * Shows url in the current tab, or in a new one when there is no current tab.
     */
    public BrowserTabItem openUrl(String url, long fromTabId, boolean newTab) {
        BrowserTabItem tab = newTab ? null : currentTab;
        if (tab == null) {
            return addTab(url, fromTabId, true);
        }
        tab.url = url;
        database.updateUrl(tab.id, url);
        return tab;
    }

    public void selectTab(long tabId) {
        currentTab = findTab(tabId);
        SessionStore.setActiveTabId(context, currentTab == null ? 0L : tabId);
    }

    /**
     * Removes a tab now, or with delayed after 4 seconds unless the removal is undone first.
     */
    public void removeTab(long tabId, boolean delayed) {
        handler.removeCallbacks(undoRunnable);
        applyPendingRemoves();
        lock.lock();
        try {
            pendingRemoves.add(tabId);
            if (currentTab != null && currentTab.id == tabId) {
                currentTab = null;
            }
        } finally {
            lock.unlock();
        }
        if (delayed) {
            handler.postDelayed(undoRunnable, 4000L);
        } else {
            applyPendingRemoves();
        }
        notifyTabCountChanged();
    }

    /**
     * Tells the listeners, on the main thread, how many tabs are open now.
     */
    public void notifyTabCountChanged() {
        int count = getTabs().size();
        handler.post(() -> {
            for (ZoomListener listener : listeners) {
                listener.onZoomChanged(count);
            }
        });
    }

    /**
     * Deletes the tabs waiting to be removed from memory and from the tab table.
     */
    public void persistTabs() {
        for (Long tabId : pendingRemoves) {
            BrowserTabItem tab = findTab(tabId);
            if (tab != null) {
                tabs.remove(tab);
            }
            database.deleteTab(tabId);
        }
        pendingRemoves.clear();
    }

    public void applyPendingRemoves() {
        lock.lock();
        try {
            persistTabs();
        } finally {
            lock.unlock();
        }
    }
}
