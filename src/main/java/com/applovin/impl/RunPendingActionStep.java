package com.applovin.impl;

/**
 * The app's merged runnable (a renamed lambda class). Kind 1: an action that ThinkActivity posts after
 * onResume; it runs the action when it is a Runnable.
 */
public final class RunPendingActionStep implements Runnable {
    public final Object owner;
    public final Object target;
    public final int kind;

    public RunPendingActionStep(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
