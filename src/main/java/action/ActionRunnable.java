package action;

import android.os.SystemClock;

import fancy.lib.applock.ui.activity.AppLockSecureBaseActivity;

/**
 * Posted by an app-lock screen half a second after it stops: when no app-lock screen has started
 * since (the user left the app rather than moving to another of its screens), the screen locks on
 * its next start.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLockSecureBaseActivity activity = (AppLockSecureBaseActivity) target;
        if (SystemClock.elapsedRealtime() - AppLockSecureBaseActivity.lastStartElapsedTime >= 500L) {
            activity.needToLock = true;
        }
    }
}
