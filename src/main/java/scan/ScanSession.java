package scan;

import java.util.Vector;

import model.WifiRiskItem;

/**
 * The Wi-Fi scan's callbacks to its screen: one per check, then the whole list.
 */
public final class ScanSession {
    public interface RiskCallback {
        /** The internet-access check. */
        void onRiskScanned(WifiRiskItem wifiRisk);

        /** The encryption check. */
        void onRiskDetected(WifiRiskItem wifiRisk);

        /** The SSL-strip (proxy) check. */
        void onRiskAssessed(WifiRiskItem wifiRisk);

        /** The SSL-split (user certificate) check. */
        void onRiskVerified(WifiRiskItem wifiRisk);

        void onScanCompleted(Vector<WifiRiskItem> wifiRisks);
    }
}
