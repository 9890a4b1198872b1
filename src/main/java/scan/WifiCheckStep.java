/*
 * Runs the Wi-Fi encryption check and holds the shared report step that every Wi-Fi check uses.
 * The check matches presenter.mSSID against the latest Wi-Fi scan results and judges the matching
 * network's capability string. report then clears risks on trusted SSIDs, adds a WifiRiskItem to
 * presenter.risks, posts the matching screen callback to the main thread and passes a ScanResult
 * to the caller's consumer.
 */
package scan;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import contract.WifiSecurityView;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.List;

import model.ScanResult;
import model.WifiRiskItem;

/**
 * Checks the connected network's encryption: an open network or one with WEP is a risk.
 */
public class WifiCheckStep implements WifiSecurityMainPresenter.WifiScanStep {
    /**
     * The four risk types; report maps each one to one RiskCallback method.
     */
    public static final int TYPE_NET_ACCESS = 0;
    public static final int TYPE_ENCRYPTION = 1;
    public static final int TYPE_SSL_STRIP = 2;
    public static final int TYPE_SSL_SPLIT = 3;
    public final WifiSecurityMainPresenter presenter;

    public WifiCheckStep(WifiSecurityMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void scan(Consumer<ScanResult> resultConsumer) {
        Context context = ((WifiSecurityView) presenter.view).getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String capabilities = null;
        // Uses the last scan results the system holds, without starting a new scan; the list may
        // be empty.
        List<android.net.wifi.ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (android.net.wifi.ScanResult r : results) {
                // Scan SSIDs may be quoted, so quotes are stripped before comparing. If several
                // access points share the SSID, the first one listed decides.
                if (r.SSID != null && r.SSID.replace("\"", "").equals(presenter.mSSID)) {
                    capabilities = r.capabilities;
                    break;
                }
            }
        }
        // An unknown network can't be judged, and counts as safe.
        boolean risky = capabilities != null && (capabilities.contains("WEP")
                || !(capabilities.contains("WPA") || capabilities.contains("RSN") || capabilities.contains("SAE") || capabilities.contains("EAP")));
        // "[WPA2-PSK-CCMP][ESS]" has WPA, so it is safe. "[ESS]" names no security, so it is
        // risky, and "[WEP][ESS]" is risky because of WEP.
        report(presenter, resultConsumer, TYPE_ENCRYPTION, risky, R.string.text_wifi_risk_no_encryption);
    }

    /**
     * Hands one check's outcome to the presenter and to the screen. A trusted network is never
     * flagged.
     */
    public static void report(WifiSecurityMainPresenter presenter, Consumer<ScanResult> consumer, int type, boolean risky, int textRes) {
        // Trust only lowers a risk; a safe result is never raised.
        if (risky && presenter.mRecordManager.isTrusted(presenter.mSSID)) {
            risky = false;
        }
        // With no screen attached, the text is empty and the item is still recorded.
        String text = presenter.view == null ? "" : ((WifiSecurityView) presenter.view).getContext().getString(textRes);
        // Risk level 1 means risky and 0 means safe; the same pair goes into the ScanResult below.
        WifiRiskItem item = new WifiRiskItem(type, risky ? 1 : 0, text);
        presenter.risks.add(item);
        // Screen callbacks must run on the main thread. The check may run elsewhere, so the
        // callback is posted there.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The view is checked again when the post runs, since it may have been detached or
            // replaced meanwhile.
            if (!(presenter.view instanceof ScanSession.RiskCallback)) {
                return;
            }
            ScanSession.RiskCallback callback = (ScanSession.RiskCallback) presenter.view;
            switch (type) {
                case TYPE_NET_ACCESS:
                    callback.onRiskScanned(item);
                    break;
                case TYPE_ENCRYPTION:
                    callback.onRiskDetected(item);
                    break;
                case TYPE_SSL_STRIP:
                    callback.onRiskAssessed(item);
                    break;
                // Covers TYPE_SSL_SPLIT and any other value.
                default:
                    callback.onRiskVerified(item);
                    break;
            }
        });
        // The consumer runs at once on the caller's thread, while the screen callback waits for
        // the main looper.
        consumer.accept(new ScanResult(risky ? 1 : 0, text));
    }
}
