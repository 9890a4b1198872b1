package app.cleanup;

/** Follows the progress of the scans that a ScanManager runs. */
public interface ProgressListener {
}
