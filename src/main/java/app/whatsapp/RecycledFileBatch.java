/*
 * Immutable record of a batch of recycled files: a count, a raw file list and a timestamp, all set
 * once. The count is stored as given and is not checked against the list.
 */
package app.whatsapp;

import java.util.ArrayList;

public final class RecycledFileBatch {
    public final int count;
    public final ArrayList files;
    public final long timestamp;

    public RecycledFileBatch(int count, long timestamp, ArrayList files) {
        this.count = count;
        this.files = files;
        this.timestamp = timestamp;
    }
}
