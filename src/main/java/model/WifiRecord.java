package model;

/**
 * The stored result of the last check of one network, keyed by its SSID.
 */
public class WifiRecord {
    public final boolean trusted;
    public final String key;
    public final long time;
    public final boolean risky;
    public final String risks;

    public WifiRecord(boolean trusted, String ssid, long time, boolean risky, String risks) {
        this.trusted = trusted;
        this.key = ssid;
        this.time = time;
        this.risky = risky;
        this.risks = risks;
    }
}
