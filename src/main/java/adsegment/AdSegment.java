package adsegment;

/**
 * The ad segment this user falls in, and its eCPM.
 */
public final class AdSegment {
    public final String name;
    public final double ecpm;

    public AdSegment(String name, double ecpm) {
        this.name = name;
        this.ecpm = ecpm;
    }
}
