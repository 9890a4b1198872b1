package model;

/**
 * What one Wi-Fi check reports to the presenter: status 0 is safe, any other value a risk
 * described by description.
 */
public class ScanResult {
    public final int status;
    public final String description;

    public ScanResult(int status, String description) {
        this.status = status;
        this.description = description;
    }
}
