/*
 * Runnable that runs one of five actions on its stored target, chosen by kind. Kind 0 calls
 * hi_2.a, kind 1 calls DashMediaSource.z(false), and kind 2 refreshes the screenshot recycle bin
 * and reloads its data. Kind 3 executes a PendingOperation, and any other kind asks the browser
 * tab view to update its tabs. The target must have the type its kind casts it to.
 */
package ads.internal;

import com.inmobi.media.hi_2;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

import logging.Logger;

import operation.PendingOperation;

import screenshotcleanui.ScreenshotRecycleBinView;

import securebrowserui.WebBrowserTabView;

public final class PresenterActionTask implements Runnable {
    /**
     * Values 0 to 3 have their own case; any other value, e.g. 4, reaches the browser-tab branch.
     */
    public final int kind;
    public final Object target;

    // Always selects the recycle-bin branch, whatever kind is passed
    public PresenterActionTask(ScreenshotRecycleBinPresenter screenshotRecycleBinPresenter, int i) {
        this.kind = 2;
        this.target = screenshotRecycleBinPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                hi_2.a((hi_2) obj);
                return;
            case 1:
                ((DashMediaSource) obj).z(false);
                return;
            case 2:
                ScreenshotRecycleBinPresenter screenshotRecycleBinPresenter = (ScreenshotRecycleBinPresenter) obj;
                ScreenshotRecycleBinView recycleBinView = (ScreenshotRecycleBinView) screenshotRecycleBinPresenter.view;
                // The view may be detached; then neither the refresh nor loadData runs, and the
                // run does nothing.
                if (recycleBinView != null) {
                    recycleBinView.refreshView();
                    screenshotRecycleBinPresenter.loadData();
                    return;
                }
                return;
            case 3:
                ((PendingOperation) obj).execute();
                return;
            default:
                WebBrowserTabPresenter webBrowserTabPresenter = (WebBrowserTabPresenter) obj;
                Logger logger = WebBrowserTabPresenter.LOG;
                WebBrowserTabView tabView = (WebBrowserTabView) webBrowserTabPresenter.view;
                // Tabs are updated only while a view is attached; with no view the run does
                // nothing.
                if (tabView != null) {
                    tabView.updateTabs(true);
                    return;
                }
                return;
        }
    }

    /**
     * General constructor, in which the given kind directly selects the branch that run takes.
     */
    public PresenterActionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
