package junkscan;

import java.util.List;

import junk.JunkItem;

/** What a finished junk scan found. */
public final class JunkScanState {
    public final List<JunkItem> result;

    public JunkScanState(List<JunkItem> result) {
        this.result = result;
    }
}
