package com.applovin.impl;

import android.os.Handler;

/**
 * The app's lambda filed under an SDK name. Kind 2 (CompositeListener.onReady): once every
 * listener is ready, the ready runnable is posted to the handler.
 */
public final class bf_2 implements Runnable {
    public final Object owner;
    public final Handler handler;
    public final Runnable runnable;
    public final int kind;

    public bf_2(Object owner, Handler handler, Runnable runnable, int kind) {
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
