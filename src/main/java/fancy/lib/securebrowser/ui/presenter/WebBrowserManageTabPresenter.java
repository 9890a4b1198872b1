/*
 * Backs the tab management screen. It resolves the shared TabManager on attach and sends each tab
 * operation to the background executor as a task that holds this presenter: the general background
 * task, updating the list, closing or removing a tab, and clearing all tabs. onStart is the
 * exception: it posts its task to the main-thread handler, so that work runs on a later turn of
 * the main loop, after onStart has returned.
 */
package fancy.lib.securebrowser.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.nativeAd.CloseTabStep;
import com.ironsource.vj_2;
import com.ironsource.wj_2;

import app.browser.TabManager;

import common.Executors;

import contract.ManageTabPresenter;
import contract.ManageTabView;

import app.browser.tabs.BrowserTabItem;

import mvp.BaseView;

import presenter.BasePresenter;

import runnables.UpdateTabListTask;

import app.browser.task.BrowserBackgroundTask;
import app.browser.task.RemoveTabTask;

public class WebBrowserManageTabPresenter extends BasePresenter implements ManageTabPresenter {

    public TabManager tabManager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewAttached(BaseView baseView) {
        tabManager = TabManager.getInstance(((ManageTabView) baseView).getContext());
    }

    @Override
    public void runBackgroundTask() {
        Executors.BACKGROUND.execute(new BrowserBackgroundTask(this, 0));
    }

    @Override
    public void onStart() {
        handler.post(new vj_2(this, 2));
    }

    @Override
    public void updateTabList() {
        Executors.BACKGROUND.execute(new UpdateTabListTask(this, 5));
    }

    @Override
    public void closeTab(BrowserTabItem tabItem) {
        Executors.BACKGROUND.execute(new CloseTabStep(3, this, tabItem));
    }

    @Override
    public void removeTab(long tabId) {
        // Takes only the tab id, while closeTab passes the whole BrowserTabItem to its task.
        Executors.BACKGROUND.execute(new RemoveTabTask(this, tabId));
    }

    @Override
    public void clearAllTabs() {
        Executors.BACKGROUND.execute(new wj_2(this, 4));
    }
}
