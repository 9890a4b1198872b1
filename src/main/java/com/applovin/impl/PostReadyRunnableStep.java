package com.applovin.impl;

import android.os.Handler;

/**
 * The app's lambda filed in an SDK package. Kind 2 (CompositeListener.onReady): once every
 * listener is ready, the ready runnable is posted to the handler.
 */
public final class PostReadyRunnableStep implements Runnable {
    public final Object owner;
    public final Handler handler;
    public final Runnable runnable;
    public final int kind;

    public PostReadyRunnableStep(Object owner, Handler handler, Runnable runnable, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
