package adsegment;

/**
 * Holds the current ad segment; none until one is assigned.
 */
public final class AdSegmentManager {
    private static final AdSegmentManager instance = new AdSegmentManager();

    public AdSegment currentSegment;

    public static AdSegmentManager getInstance() {
        return instance;
    }
}
