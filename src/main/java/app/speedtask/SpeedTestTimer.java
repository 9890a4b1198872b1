/*
 * Runs one speed test as a tick loop on the presenter's main-thread handler, with every
 * measurement held in the shared SpeedTestManager singleton. start() resets the download counters,
 * starts the download request and posts the first tick. Each run() either reports the current
 * speed or, once a phase's window has passed, closes that phase. Closing the download hands over
 * to startUpload(); closing the upload calls cancel() and clears the presenter's testing and
 * running flags. The two failure callbacks take the same two routes early, and the finished flag
 * turns run() and both callbacks into no-ops after cancel().
 */
package app.speedtask;

import android.os.SystemClock;

import app.speed.NetworkSpeedUtils;
import app.speedtest.ByteArrayRequestBody;
import app.speedtest.SpeedTestManager;

import contract.NetworkSpeedTestView;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * Drives the download phase, then the upload phase, of {@link SpeedTestManager} for the presenter,
 * and every {@link #INTERVAL_MS} shows the speed measured so far. Each phase lasts the manager's
 * timeoutMs; a phase that fails after its retries ends at once.
 */
public final class SpeedTestTimer implements Runnable {
    /**
     * The tick period, which gives five progress updates per second.
     */
    public static final long INTERVAL_MS = 200L;
    /**
     * The manager counts 1 MiB for every upload response, so each request sends that much.
     */
    public static final int UPLOAD_BODY_SIZE = 1024 * 1024;
    public final NetworkSpeedTestPresenter presenter;
    public final SpeedTestManager manager = SpeedTestManager.getInstance();
    /**
     * False during the download phase; startUpload() sets it, and run() and onDownloadFailed()
     * read it to tell which phase is on.
     */
    public boolean uploading = false;
    /**
     * cancel() sets it; once true, run() stops reposting and both failure callbacks return at
     * once.
     */
    public boolean finished = false;

    public SpeedTestTimer(NetworkSpeedTestPresenter presenter) {
        this.presenter = presenter;
    }

    public void start() {
        manager.presenterCallback = new NetworkSpeedTestPresenter.SpeedTestCallback(presenter);
        manager.downloadRetryCount = 0;
        manager.downloadedBytes = 0L;
        manager.downloadSpeed = 0L;
        // The download window is measured from this moment, so it is taken just before the request
        // starts.
        manager.downloadStartTime = SystemClock.elapsedRealtime();
        manager.startDownloadTest(NetworkSpeedUtils.createHttpClient());
        // This starts the tick loop; from here on run() reposts itself.
        presenter.mainHandler.postDelayed(this, INTERVAL_MS);
    }

    public void cancel() {
        finished = true;
        presenter.mainHandler.removeCallbacks(this);
        manager.running = false;
        // Ends both phases' time window, so neither a retry nor the end of a download stream
        // starts another request.
        long windowOver = SystemClock.elapsedRealtime() - manager.timeoutMs - 1;
        // Example: now 10000 ms and timeoutMs 15000 give 10000 - 15000 - 1 = -5001, so now minus
        // either start time is 15001, just past the window.
        manager.downloadStartTime = windowOver;
        manager.uploadStartTime = windowOver;
        if (manager.downloadCall != null) {
            manager.downloadCall.cancel();
        }
        if (manager.uploadCall != null) {
            manager.uploadCall.cancel();
        }
    }

    public void onDownloadFailed() {
        // A failure that arrives after cancel() or once the upload has begun is ignored, so the
        // upload phase starts at most once.
        if (finished || uploading) {
            return;
        }
        NetworkSpeedTestView view = (NetworkSpeedTestView) presenter.view;
        if (view != null) {
            view.onDownloadFailed();
        }
        // startUpload() posts no tick of its own; the tick loop that is already running carries on
        // into the upload phase.
        startUpload();
    }

    public void onUploadFailed() {
        if (finished) {
            return;
        }
        // cancel() sets finished first, so a second failure report returns above.
        cancel();
        presenter.testing = false;
        presenter.running = false;
        NetworkSpeedTestView view = (NetworkSpeedTestView) presenter.view;
        if (view != null) {
            view.onUploadFailed();
        }
    }

    private void startUpload() {
        uploading = true;
        manager.uploadRetryCount = 0;
        manager.uploadedBytes = 0L;
        manager.uploadSpeed = 0L;
        // A zero-filled buffer of UPLOAD_BODY_SIZE bytes, made new for each upload phase.
        manager.uploadBody = new ByteArrayRequestBody(new byte[UPLOAD_BODY_SIZE]);
        manager.uploadStartTime = SystemClock.elapsedRealtime();
        manager.startUploadTest(NetworkSpeedUtils.createHttpClient());
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        NetworkSpeedTestView view = (NetworkSpeedTestView) presenter.view;
        long now = SystemClock.elapsedRealtime();
        if (!uploading) {
            // Download progress shows while strictly less than timeoutMs has passed; with 15000,
            // the switch comes on the first tick at 15000 ms or later.
            if (now - manager.downloadStartTime < manager.timeoutMs) {
                if (view != null) {
                    view.onDownloadProgress(manager.downloadSpeed);
                }
            } else {
                manager.downloadCall.cancel();
                if (view != null) {
                    view.onDownloadFinished(manager.downloadSpeed);
                }
                startUpload();
            }
        } else if (now - manager.uploadStartTime <= manager.timeoutMs) {
            if (view != null) {
                view.onUploadProgress(manager.uploadSpeed);
            }
        } else {
            cancel();
            presenter.testing = false;
            presenter.running = false;
            if (view != null) {
                view.onUploadFinished(manager.uploadSpeed);
            }
            // Returning skips the repost below, which ends the tick loop.
            return;
        }
        presenter.mainHandler.postDelayed(this, INTERVAL_MS);
    }
}
