/*
 * Shows which video of the batch is being compressed. It finds the item's position in the
 * activity's list, writes a one-based count, then binds the progress view for that item and
 * position.
 */
package com.bytedance.sdk.component.kj.pcc;

import java.util.Locale;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import listing.FileItem;

/** kind 1: the compressing screen starts on a video (count and its thumbnail at 0%). */
public final class VideoStartedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public VideoStartedTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        FileItem item = (FileItem) value;
        // The index is zero-based, so for the third of five videos it is 2 and the text reads 3/5.
        int index = activity.videoList.indexOf(item);
        activity.countText.setText(String.format(Locale.getDefault(), "%d/%d", index + 1, activity.videoList.size()));
        activity.bindProgressView(item, index);
    }
}
