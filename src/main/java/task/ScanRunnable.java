package task;

import androidx.core.util.Consumer;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Runs one Wi-Fi check (kind 14) on the calling pool thread, reporting to the consumer.
 */
public final class ScanRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object consumer;

    public ScanRunnable(int kind, Object target, Object consumer) {
        this.kind = kind;
        this.target = target;
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 14) {
            ((WifiSecurityMainPresenter.WifiScanStep) target).scan((Consumer) consumer);
        }
    }
}
