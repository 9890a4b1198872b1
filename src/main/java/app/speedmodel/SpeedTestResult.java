package app.speedmodel;

/**
 * What the trace call found: the public IP and the country code. Either may be null when the
 * response lacked that line.
 */
public final class SpeedTestResult {
    public final String ip;
    public final String country;

    public SpeedTestResult(String ip, String country) {
        this.ip = ip;
        this.country = country;
    }
}
