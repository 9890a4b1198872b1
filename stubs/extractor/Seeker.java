// Stand-in for a media player library's seeker types (only the time-to-sample converter is named, by b10.MultiActionListener): called members only.
package extractor;

public interface Seeker {
    /** Turns a position in microseconds into the seek target. */
    interface Listener {
        long convert(long positionUs);
    }
}
