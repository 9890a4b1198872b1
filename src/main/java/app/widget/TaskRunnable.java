/*
 * Runs one of five unrelated deferred tasks, chosen by kind, and casts the payload to the type
 * that task needs. Kinds 0 to 3 are fixed, and any other value runs the payload as a pending job.
 */
package app.widget;

import android.util.Log;

import app.remoteconfig.ForegroundConfigRefresher;

import browser.TabGroupHelper;

import contract.BrowserView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import jobs.PendingJob;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ControlsLayoutManager playbackControlView1 = (ControlsLayoutManager) payload;
                // The progress-bar runnable is queued to run 2000 ms after the main bar animator
                // starts.
                playbackControlView1.hideMainBarAnimator.start();
                playbackControlView1.postDelayedRunnable(playbackControlView1.hideProgressBarRunnable, 2000L);
                return;
            case 1:
                org.chromium.net.impl.i_2.b_2 cronetTrafficInfoEvent = (org.chromium.net.impl.i_2.b_2) payload;
                // A RuntimeException while building or sending the event is logged at info level
                // and swallowed, so it never escapes run().
                try {
                    org.chromium.net.impl.i_2 owner = cronetTrafficInfoEvent.this$0;
                    owner.u.d(owner.t, cronetTrafficInfoEvent.a());
                } catch (RuntimeException e) {
                    Log.i("", "Error while trying to log CronetTrafficInfo: ", e);
                }
                return;
            case 2:
                ForegroundConfigRefresher foregroundConfigRefresher = (ForegroundConfigRefresher) payload;
                ForegroundConfigRefresher.LOG.debug("FRC auto refresh by app foreground");
                foregroundConfigRefresher.refreshIfPending();
                return;
            case 3:
                WebBrowserPresenter presenter = (WebBrowserPresenter) payload;
                BrowserView browserView = (BrowserView) presenter.view;
                // With no attached view the task ends. Otherwise the view gets the full tab list
                // together with the tabs grouped from allTabs.
                if (browserView == null) return;
                browserView.showTabs(presenter.tabManager.getTabs(), TabGroupHelper.groupTabs(presenter.tabManager.allTabs), null);
                return;
            default:
                PendingJob.runJob((PendingJob) payload);
                return;
        }
    }
}
