/*
 * Mutable holder of a raw file list and a timestamp; neither constructor sets them.
 */
package app.whatsapp;

import java.util.ArrayList;

public final class FileBatchBuilder {
    public ArrayList files;
    public long timestamp;

    public FileBatchBuilder() {
        throw null;
    }

    public FileBatchBuilder(int unused) {
    }
}
