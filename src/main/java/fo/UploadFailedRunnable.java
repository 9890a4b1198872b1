package fo;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * The app's merged runnable. kind 1: the speed test's upload phase failed after its retries.
 */
public final class UploadFailedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UploadFailedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((NetworkSpeedTestPresenter.SpeedTestCallback) target).onUploadFailed();
    }
}
