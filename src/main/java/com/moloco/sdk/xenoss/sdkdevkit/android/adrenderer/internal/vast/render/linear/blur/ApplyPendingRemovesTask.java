package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur;

import app.browser.DownloadController;

/**
 * The app's merged runnable under an SDK name. kind 1: the browser's download list removes the
 * records whose undo time is over.
 */
public final class ApplyPendingRemovesTask implements Runnable {
    public final Object target;
    public final int kind;

    public ApplyPendingRemovesTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DownloadController) target).applyPendingRemoves();
    }
}
