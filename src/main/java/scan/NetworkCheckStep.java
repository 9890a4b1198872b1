/*
 * Runs the Wi-Fi scan's internet-access check. It reads the active network from the screen's
 * context and hands the outcome to WifiCheckStep.report, which records it, tells the screen
 * through onRiskScanned and passes a ScanResult to the consumer.
 */
package scan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.util.Consumer;

import contract.WifiSecurityView;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import model.ScanResult;

/**
 * Checks that the network gives access: a Wi-Fi that is not connected through is a risk.
 */
public class NetworkCheckStep implements WifiSecurityMainPresenter.WifiScanStep {
    public final WifiSecurityMainPresenter presenter;

    public NetworkCheckStep(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void scan(Consumer<ScanResult> resultConsumer) {
        // Requires presenter.view to be a WifiSecurityView that is still attached; the cast and
        // the context call assume it.
        ConnectivityManager cm = (ConnectivityManager) ((WifiSecurityView) presenter.view).getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is still connecting, counts as a risk. report may still
        // clear it if the SSID is trusted.
        boolean risky = info == null || !info.isConnected();
        WifiCheckStep.report(presenter, resultConsumer, WifiCheckStep.TYPE_NET_ACCESS, risky, R.string.text_wifi_risk_no_access);
    }
}
