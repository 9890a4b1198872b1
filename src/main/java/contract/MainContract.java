package contract;

import presenter.Presenter;

/**
 * What the main screen asks of its presenter.
 */
public interface MainContract extends Presenter {
    void startScan();
}
