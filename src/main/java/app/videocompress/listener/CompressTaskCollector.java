/*
 * Stores each incoming ListEntry in the activity's compressionResults map, keyed by its item's
 * path; a later entry with the same path replaces the earlier one.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.util.function.Consumer;

import listing.ListEntry;

public final class CompressTaskCollector implements Consumer {
    public final VideoCompressingActivity activity;

    public CompressTaskCollector(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void accept(Object obj) {
        ListEntry listEntry = (ListEntry) obj;
        this.activity.compressionResults.put(listEntry.item.path, listEntry);
    }
}
