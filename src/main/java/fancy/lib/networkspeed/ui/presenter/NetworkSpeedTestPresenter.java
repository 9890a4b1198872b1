package fancy.lib.networkspeed.ui.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.speedmodel.SpeedTestResult;
import app.speedtask.SpeedTestTimer;
import app.speedtest.SpeedTestListener;
import app.speedtest.SpeedTestManager;
import app.speedtest.SwitchRunnable;

import contract.NetworkSpeedTestView;

import presenter.BasePresenter;

import speedtest.SpeedTestPresenter;

/**
 * Runs a speed test for its screen: the trace call first (location), then, once it answers, the
 * download and upload phases driven by {@link SpeedTestTimer}. A failed trace shows the error and
 * starts no test.
 */
public class NetworkSpeedTestPresenter extends BasePresenter<NetworkSpeedTestView>
        implements SpeedTestPresenter, SpeedTestListener {
    public boolean testing = false;
    /**
     * True from the trace call until the test ends, so a second start (the screen's own, then its
     * onStart) runs one test only.
     */
    public boolean running = false;
    public SpeedTestTimer speedTestTimer;

    /**
     * Handed to {@link SpeedTestManager}, which posts the phase failures through it.
     */
    public static final class SpeedTestCallback {
        public final NetworkSpeedTestPresenter presenter;

        public SpeedTestCallback(NetworkSpeedTestPresenter presenter) {
            this.presenter = presenter;
        }

        public final void onDownloadFailed() {
            SpeedTestTimer timer = presenter.speedTestTimer;
            if (timer != null) {
                timer.onDownloadFailed();
            }
        }

        public final void onUploadFailed() {
            SpeedTestTimer timer = presenter.speedTestTimer;
            if (timer != null) {
                timer.onUploadFailed();
            }
        }
    }

    @Override
    public void onStart() {
        NetworkSpeedTestView view = (NetworkSpeedTestView) this.view;
        if (view == null || running) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            view.onCheckComplete(false);
            return;
        }
        running = true;
        SpeedTestManager speedTestManager = SpeedTestManager.getInstance();
        speedTestManager.listener = this;
        speedTestManager.start();
    }

    @Override
    public void onResult(SpeedTestResult result) {
        NetworkSpeedTestView view = (NetworkSpeedTestView) this.view;
        // A trace that answers after the test was stopped starts nothing.
        if (view == null || !running) {
            return;
        }
        if (result.ip != null && result.country != null) {
            view.onLocationResolved(result.ip, result.country);
        } else {
            view.showUnknownLocation();
        }
        mainHandler.post(new SwitchRunnable(this, 1));
    }

    @Override
    public void onError() {
        NetworkSpeedTestView view = (NetworkSpeedTestView) this.view;
        if (view != null && running) {
            view.showUnknownLocation();
            view.onConnectionError();
        }
        running = false;
    }

    public boolean needsExitConfirm() {
        return testing;
    }

    @Override
    public boolean stopTest() {
        SpeedTestManager manager = SpeedTestManager.getInstance();
        // With no retries left, the cancelled trace is not sent again.
        manager.traceRetryCount = 4;
        if (manager.traceCall != null) {
            manager.traceCall.cancel();
        }
        if (speedTestTimer != null) {
            speedTestTimer.cancel();
            speedTestTimer = null;
        }
        testing = false;
        running = false;
        return true;
    }

    @Override
    public void onStop() {
        stopTest();
        SpeedTestManager manager = SpeedTestManager.getInstance();
        if (manager.listener == this) {
            manager.listener = null;
        }
        manager.presenterCallback = null;
    }
}
