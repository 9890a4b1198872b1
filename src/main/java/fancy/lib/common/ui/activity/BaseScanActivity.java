package fancy.lib.common.ui.activity;

/** A clean screen that scans first; it keeps whether a scan is running. */
public abstract class BaseScanActivity<P> extends PerformCleanActivity<P> {
    public boolean scanning;

    /** Called as the scan starts (true) and ends (false). */
    public void onScanStateChanged(boolean scanning) {
        this.scanning = scanning;
    }
}
