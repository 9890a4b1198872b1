package com.ironsource.sdk.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** kind 1: runs the action only while the weakly held activity is still there and not finishing. */
public final class ActivityGuardedRunnable implements Runnable {
    public final int kind;
    public final WeakReference reference;
    public final Runnable action;

    public ActivityGuardedRunnable(int kind, WeakReference reference, Runnable action) {
        this.kind = kind;
        this.reference = reference;
        this.action = action;
    }

    @Override
    public void run() {
        Activity activity = (Activity) reference.get();
        if (activity != null && !activity.isFinishing()) {
            action.run();
        }
    }
}
