package speedtest;

import presenter.Presenter;

/**
 * What the speed test screen's exit dialog asks of its presenter.
 */
public interface SpeedTestPresenter extends Presenter {

    /**
     * Stops a running test; returns true when the screen may close.
     */
    boolean stopTest();
}
