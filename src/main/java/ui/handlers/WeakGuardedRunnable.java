/*
 * Runs the wrapped action only while the weakly held activity still exists and is not finishing,
 * so a delayed post skips a screen that has closed.
 */
package ui.handlers;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import java.lang.ref.WeakReference;

/**
 * 弱引用闭包
 *
 */
public final class WeakGuardedRunnable implements Runnable {
    public final WeakReference activityRef;
    public final Runnable action;

    public WeakGuardedRunnable(WeakReference activityRef, Runnable action) {
        this.activityRef = activityRef;
        this.action = action;
    }

    @Override
    public void run() {
        // The referent is cast to WifiSecurityMainActivity, so the reference must point to an
        // instance of that type.
        if (activityRef.get() == null || ((WifiSecurityMainActivity) activityRef.get()).isFinishing()) {
            return;
        }
        action.run();
    }
}
