package app.cleanup;

/** Follows the progress of the scans that a ScanManager runs. */
public interface ProgressListener {
    /** Every scan has finished; called on the thread of the last one. */
    void onScanFinished();
}
