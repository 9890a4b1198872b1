package traffic;

/** The network traffic screen's summary, handed to its view once loaded. */
public final class TrafficSummary {
}
