package traffic;

/**
 * Told each time the traffic record measures a new speed.
 */
public interface TrafficStatsListener {
    void onTrafficStatsUpdated(NetworkSpeed speed);
}
