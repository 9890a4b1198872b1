/*
 * Drives a downloads screen. While started, it registers one listener on the shared
 * DownloadController and polls through a Timer that queues a refresh task every second; onStop
 * undoes both. Each action on a DownloadRecord logs its url and queues a task on the background
 * executor. Listener callbacks forward start, completion and error events to the attached view and
 * drop them when no view is attached, and a completed download also queues an extra refresh.
 * onViewAttached must run first, because onStart and onStop use downloadManager.
 */
package fancy.lib.securebrowser.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.ads.n_2;
import com.applovin.impl.mediation.ads.RestartDownloadStep;
import com.ironsource.RefreshDownloadsTask;
import com.ironsource.CancelDownloadTask;

import app.browser.DownloadController;

import common.Executors;
import logging.Logger;

import contract.DownloadPresenter;
import contract.DownloadView;

import downloads.DownloadRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import logging.LogHelper;

import mvp.BaseView;

import presenter.BasePresenter;

import runner.LoadDownloadsTask;

public class WebBrowserDownloadsPresenter extends BasePresenter implements DownloadPresenter {

    public static final Logger LOG = Logger.forClass(WebBrowserDownloadsPresenter.class);

    public DownloadController downloadManager;
    /**
     * Null before the first onStart and after every onStop; it is set only while polling is
     * active.
     */
    public Timer timer;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewAttached(BaseView baseView) {
        downloadManager = DownloadController.getInstance(((DownloadView) baseView).getContext());
    }

    @Override
    public void onStart() {
        DownloadController downloadManager = this.downloadManager;
        // The controller's listener list is created lazily, so whichever presenter starts first
        // installs it.
        if (downloadManager.listeners == null) {
            downloadManager.listeners = new ArrayList<>();
        }
        ArrayList listeners = downloadManager.listeners;
        // The contains check stops a repeated onStart from registering the listener twice, which
        // would deliver each event twice.
        if (!listeners.contains(listener)) {
            downloadManager.listeners.add(listener);
        }
        // A previous timer is cancelled first, so two onStart calls without an onStop still leave
        // only one polling schedule.
        if (timer != null) {
            timer.cancel();
        }
        // The schedule below uses a delay of 0, so the first refresh runs at once, and then
        // repeats with a fixed delay of 1000 ms, timed from the actual start of the previous run.
        timer = new Timer();
        // Refresh the download list every second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the main thread; it only hands a task to the
                // background executor.
                refreshDownloads();
            }
        }, 0L, 1000L);
    }

    @Override
    public void onStop() {
        DownloadController downloadManager = this.downloadManager;
        ArrayList listeners = downloadManager.listeners;
        // The null check covers an onStop that comes before any onStart, when the list may not
        // exist yet.
        if (listeners != null) {
            if (listeners.contains(listener)) {
                downloadManager.listeners.remove(listener);
            }
        }
        // A cancelled Timer cannot be rescheduled, so onStart always builds a new one; nulling the
        // field lets it skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void loadDownloads() {
        Executors.BACKGROUND.execute(new LoadDownloadsTask(this, 2));
    }

    /**
     * Called from the Timer thread and from the completion callback, so more than one refresh task
     * can be queued at the same time.
     */
    public void refreshDownloads() {
        Executors.BACKGROUND.execute(new RefreshDownloadsTask(this, 4));
    }

    @Override
    public void cancelDownload(DownloadRecord record) {
        LogHelper.appendAndLog(new StringBuilder("==> cancelDownload, url: "), record.url, LOG);
        Executors.BACKGROUND.execute(new CancelDownloadTask(2, this, record));
    }

    @Override
    public void downloadAgain(DownloadRecord record) {
        LogHelper.appendAndLog(new StringBuilder("==> downloadAgain, url: "), record.url, LOG);
        Executors.BACKGROUND.execute(new RestartDownloadStep(3, this, record));
    }

    @Override
    public void removeDownload(DownloadRecord record) {
        LogHelper.appendAndLog(new StringBuilder("==> removeDownload, url: "), record.url, LOG);
        Executors.BACKGROUND.execute(new n_2(2, this, record));
    }

    /**
     * One final instance shared by onStart and onStop, so contains and remove find the same object
     * that was added.
     */
    public final DownloadController.DownloadListener listener = new DownloadController.DownloadListener() {
        @Override
        public void onDownloadStarted(String url) {
            DownloadView view = (DownloadView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showStarted(url);
        }

        @Override
        public void onDownloadCompleted(File file) {
            DownloadView view = (DownloadView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showCompleted(file);
            // A finished download changes the list, so a refresh is queued without waiting for the
            // next timer tick.
            refreshDownloads();
        }

        @Override
        public void onDownloadError() {
            DownloadView view = (DownloadView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showError();
        }
    };
}
