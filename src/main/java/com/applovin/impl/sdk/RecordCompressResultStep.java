/*
 * Hands one compress result entry to a CompressTaskCollector for the compressing screen, then
 * fills the progress view that matches the entry's item to 100.
 */
package com.applovin.impl.sdk;

import app.videocompress.listener.CompressTaskCollector;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import listing.ListEntry;

/** kind 2: the compressing screen records one video's result (keyed by its path). */
public final class RecordCompressResultStep implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public RecordCompressResultStep(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        ListEntry entry = (ListEntry) value;
        new CompressTaskCollector(activity).accept(entry);
        // If the item is not in videoList, indexOf gives -1 and no progress view changes.
        int index = activity.videoList.indexOf(entry.item);
        if (index >= 0) {
            // The index wraps over the progress views, so with 3 views the video at index 4 uses
            // view 1.
            activity.progressViews.get(index % activity.progressViews.size()).setProgress(100);
        }
    }
}
