/*
 * Runs one of two jobs chosen by the mode, and the mode decides what type the target has. Mode 0
 * treats the target as a tab-management presenter. It cancels the tab manager's queued undo
 * callback, clears pending removals and persists the tabs under the manager's lock. If the stored
 * active tab no longer exists it selects the first tab, then posts a follow-up to the presenter's
 * handler. Any other mode treats the target as a Context and hands an ActionRunnable to a new
 * executor.
 */
package app.browser.task;

import android.content.Context;

import com.ironsource.vj_2;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import app.browser.SessionStore;
import app.browser.TabManager;
import app.browser.tabs.BrowserTabItem;
import app.widget.ActionRunnable;

public final class BrowserBackgroundTask implements Runnable {
    public final int mode;
    public final Object target;

    public BrowserBackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Undo all pending removals, select the first tab if the active one is gone, and notify the UI.
            case 0: {
                final WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter)this.target;
                final TabManager tabManager = presenter.tabManager;
                final ArrayList<BrowserTabItem> tabList = tabManager.tabs;

                TabManager.LOG.debug("==> undoPendingRemoves");

                // Removing the queued undoRunnable first stops that callback from running later,
                // after the pending removals have been cleared.
                tabManager.handler.removeCallbacks(tabManager.undoRunnable);

                final Lock lock = tabManager.lock;

                // Clearing and persisting happen while the lock is held, and the finally block
                // releases it even if persisting throws.
                lock.lock();
                try {
                    tabManager.pendingRemoves.clear();
                    tabManager.persistTabs();
                }
                finally {
                    lock.unlock();
                }

                final long activeTabId = SessionStore.getActiveTabId(tabManager.context);
                final BrowserTabItem activeTab = tabManager.findTab(activeTabId);

                // For example, if the stored active id matches no tab and the list holds tabs, the
                // tab at index 0 is selected; with an empty list nothing is selected.
                if (null == activeTab) {
                    if (!tabList.isEmpty()) {
                        final BrowserTabItem firstTab = tabList.get(0);

                        tabManager.selectTab(firstTab.id);
                    }
                }

                presenter.handler.post(new vj_2(presenter, 2));

                break;
            }
            // Run the action on a single-thread executor.
            default: {
                // The cast throws ClassCastException if a target that is not a Context reaches
                // this branch.
                final Context context = (Context)this.target;
                // With a core size of 0 and an unbounded queue, execute still starts one worker
                // when none exists, and the zero keep-alive lets that worker end once it is idle.
                final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

                executor.execute(new ActionRunnable(context, 4));
            }
        }
    }
}
