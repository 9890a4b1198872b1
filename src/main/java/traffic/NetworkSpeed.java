package traffic;

/**
 * Current upload (tx) and download (rx) speeds, in bytes a second.
 */
public final class NetworkSpeed {
    public final long txSpeed;
    public final long rxSpeed;

    public NetworkSpeed(long txSpeed, long rxSpeed) {
        this.txSpeed = txSpeed;
        this.rxSpeed = rxSpeed;
    }
}
