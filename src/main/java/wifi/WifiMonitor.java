package wifi;

/** Watches whether Wi-Fi is switched on; its listener is told each change. */
public final class WifiMonitor {
    public interface Listener {
        void b(boolean enabled);
    }
}
