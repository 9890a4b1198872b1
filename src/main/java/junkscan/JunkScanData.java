package junkscan;

import config.ScanOptions;

/** What the junk scan screen is asked to scan, handed on from the screen before it. */
public final class JunkScanData {
    public final ScanOptions options;

    public JunkScanData(ScanOptions options) {
        this.options = options;
    }
}
