package contract;

import presenter.Presenter;

/**
 * What the Wi-Fi security screen asks of its presenter.
 */
public interface WifiSecurityMainController extends Presenter {
    void initialize();

    void resumeScan();

    void checkWifiState();

    void startScan();
}
