package scanner;

import junk.JunkItem;

/** Hears what a junk scanner finds, and tells it when to stop. */
public interface ScanCallback {
    boolean isCancelled();

    void onSizeFound(long size);

    void onItemFound(JunkItem item);
}
