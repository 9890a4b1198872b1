package scanning;

/** Tells a scanning screen when its scan starts and ends. */
public final class ScanStateHelper {
    public interface Listener {
        void notifyScanState(boolean state);
    }
}
