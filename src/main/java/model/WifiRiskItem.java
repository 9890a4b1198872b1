package model;

/**
 * The outcome of one Wi-Fi check: riskLevel 0 is safe; ssid holds the text shown for the risk.
 */
public class WifiRiskItem {
    public final int type;
    public final int riskLevel;
    public final String ssid;

    public WifiRiskItem(int type, int riskLevel, String ssid) {
        this.type = type;
        this.riskLevel = riskLevel;
        this.ssid = ssid;
    }
}
