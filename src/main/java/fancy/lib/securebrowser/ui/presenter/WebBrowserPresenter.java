/*
 * Drives the main browser screen. Attaching resolves the shared TabManager and DownloadController
 * and queues BackgroundLoadTask with the application context. onStart and onStop add and remove
 * one download listener that forwards events to the view. Opening, adding, restoring and hiding a
 * tab each become a background task. loadTabs first shows the tabs already present on the calling
 * thread, then queues a CallbackRunnable with the URL to open. downloadFile calls
 * DownloadController.download directly.
 */
package fancy.lib.securebrowser.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.applovin.impl.mediation.z_2;

import app.browser.DownloadController;
import browser.TabGroupHelper;
import app.browser.TabManager;

import app.ui.util.CallbackRunnable;

import common.Executors;

import contract.BrowserPresenter;
import contract.BrowserView;

import app.browser.tabs.BrowserTabItem;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

import java.io.File;
import java.util.ArrayList;

import mvp.BaseView;

import ralveria.BackgroundLoadTask;

import presenter.BasePresenter;

import app.browser.task.AddTabTask;
import app.browser.task.HideTabTask;
import app.browser.task.OpenTabTask;

public class WebBrowserPresenter extends BasePresenter implements BrowserPresenter {

    public TabManager tabManager;
    /**
     * Holds the DownloadController that downloadFile calls and that the listener is registered on.
     */
    public DownloadController historyManager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewAttached(BaseView baseView) {
        BrowserView view = (BrowserView) baseView;
        tabManager = TabManager.getInstance(view.getContext());
        // The view must be a WebBrowserActivity, otherwise this cast throws; it then serves as the
        // Context.
        Context context = (WebBrowserActivity) view;
        historyManager = DownloadController.getInstance(context);
        // The background task receives the application context, not the activity.
        Context application = context.getApplicationContext();

        BackgroundLoadTask task = new BackgroundLoadTask(this, application, 1);
        Executors.BACKGROUND.execute(task);
    }

    @Override
    public void onStart() {
        DownloadController historyManager = this.historyManager;
        // The shared list is created lazily, and the contains check keeps a repeated onStart from
        // registering the listener twice.
        if (historyManager.listeners == null) {
            historyManager.listeners = new ArrayList<>();
        }
        ArrayList listeners = historyManager.listeners;
        if (!listeners.contains(listener)) {
            historyManager.listeners.add(listener);
        }
    }

    @Override
    public void onStop() {
        DownloadController historyManager = this.historyManager;
        ArrayList listeners = historyManager.listeners;
        if (listeners != null) {
            if (listeners.contains(listener)) {
                historyManager.listeners.remove(listener);
            }
        }
    }

    @Override
    public void loadTabs(String openedUrl) {
        BrowserView view = (BrowserView) this.view;
        if (view == null) {
            return;
        }

        ArrayList tabs = tabManager.getTabs();
        // When tabs exist and no URL is to be opened, the tabs are shown and nothing is queued.
        // For example, 3 tabs and a null openedUrl give one showTabs call and then a return.
        if (!tabs.isEmpty() && openedUrl == null) {
            view.showTabs(tabs, TabGroupHelper.groupTabs(tabManager.allTabs), null);
            return;
        }

        // With no tabs, the empty list is shown before the task is queued; with tabs and a URL,
        // nothing is shown here and only the task is queued.
        if (tabs.isEmpty()) {
            view.showTabs(tabs, TabGroupHelper.groupTabs(tabManager.allTabs), null);
        }

        // Reached in the two remaining cases: there are no tabs (openedUrl may be null), or a URL
        // is to be opened.
        CallbackRunnable task = new CallbackRunnable(3, this, openedUrl);
        Executors.BACKGROUND.execute(task);
    }

    @Override
    public void openTab(long fromTabId, String url) {
        OpenTabTask task = new OpenTabTask(this, url, fromTabId);
        Executors.BACKGROUND.execute(task);
    }

    @Override
    public void addTab(long fromTabId, String url, Message msg) {
        AddTabTask task = new AddTabTask(this, url, fromTabId, msg);
        Executors.BACKGROUND.execute(task);
    }

    @Override
    public void restoreTab(BrowserTabItem tabItem) {
        z_2 task = new z_2(2, this, tabItem);
        Executors.BACKGROUND.execute(task);
    }

    @Override
    public void hideTab(long tabId) {
        HideTabTask task = new HideTabTask(this, tabId);
        Executors.BACKGROUND.execute(task);
    }

    @Override
    public boolean hideCurrentTab() {
        BrowserTabItem tabItem = tabManager.currentTab;
        // Only a current tab with a positive timestamp is hidden; a null current tab or a
        // timestamp of 0 or less returns false and does nothing.
        if (tabItem != null && tabItem.timestamp > 0L) {
            // hideTab only queues a HideTabTask, so true means the hide was queued, not that it
            // has finished.
            hideTab(tabItem.id);
            return true;
        }

        return false;
    }

    @Override
    public void downloadFile(String url, String mimeType, String userAgent, String filename) {
        historyManager.download(url, mimeType, userAgent, filename);
    }

    /**
     * One final instance, so onStop removes the same object that onStart added; unlike the
     * downloads screen, a completed download queues no refresh here.
     */
    public final DownloadController.DownloadListener listener = new DownloadController.DownloadListener() {

        @Override
        public void onDownloadStarted(String url) {
            BrowserView view = (BrowserView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }

            view.showStarted(url);
        }

        @Override
        public void onDownloadCompleted(File file) {
            BrowserView view = (BrowserView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }

            view.showCompleted(file);
        }

        @Override
        public void onDownloadError() {
            BrowserView view = (BrowserView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }

            view.showError();
        }
    };
}
