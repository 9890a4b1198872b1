/*
 * Reacts to back on the compressing screen by running DialogClickListener kind 3 as if the title
 * bar had been clicked; that listener decides what appears.
 */
package com.applovin.impl;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import listeners.DialogClickListener;

/** kind 5: back on the compressing screen asks whether to cancel the compression. */
public final class ConfirmCancelCompressStep implements Runnable {
    public final Object target;
    public final int kind;

    public ConfirmCancelCompressStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        new DialogClickListener(activity, 3).onClick(activity.titleBar);
    }
}
