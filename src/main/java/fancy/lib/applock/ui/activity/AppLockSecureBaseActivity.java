/*
 * Base for app lock screens that must ask for the lock again when the user comes back to them.
 * onStop schedules a delayed ActionRunnable unless the activity is finishing or a one-time skip is
 * set. onStart shows the confirm lock screen while needToLock is set and no global unlock is
 * pending. The disable_lock intent extra turns all of this off, including saving needToLock across
 * recreation.
 */
package fancy.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fancy.lib.common.ui.activity.AppBaseActivity;

import action.ActionRunnable;

import applock.AppLockManager;

import logging.Logger;

import presenter.Presenter;

public abstract class AppLockSecureBaseActivity<P extends Presenter> extends AppBaseActivity<P> {
    public static final Logger LOG = Logger.forClass(AppLockSecureBaseActivity.class);
    /**
     * Static, so one unlock is shared by every instance of every subclass; onStart clears it
     * together with needToLock.
     */
    public static boolean unlockedGlobally = false;
    /**
     * Set on each onStart unless the lock is disabled; elapsedRealtime is not affected by changes
     * to the wall clock.
     */
    public static long lastStartElapsedTime = 0L;
    public boolean needToLock = false;
    /**
     * One-shot: the next onStop that sees it clears it and schedules nothing.
     */
    public boolean skipLockOnNextStop = false;
    public boolean lockDisabled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            this.lockDisabled = intent.getBooleanExtra("disable_lock", false);
        }
        if (savedInstanceState != null) {
            if (!this.lockDisabled) {
                // A recreated activity keeps a pending lock, so a configuration change does not
                // drop it.
                this.needToLock = savedInstanceState.getBoolean("NEED_TO_LOCK", false);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (!this.lockDisabled) {
            outState.putBoolean("NEED_TO_LOCK", this.needToLock);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.lockDisabled) {
            lastStartElapsedTime = SystemClock.elapsedRealtime();
            LOG.debug("onStart, class: " + this.getClass());
            if (!unlockedGlobally && this.needToLock) {
                AppLockManager.showConfirmLockScreen(this, 4, null, false, false, false);
            }

            if (unlockedGlobally && this.needToLock) {
                this.needToLock = false;
                // The unlock covers this return only; the next return from the background locks again.
                unlockedGlobally = false;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!this.lockDisabled) {
            LOG.debug("onStop, class: " + this.getClass());
            if (!this.isFinishing()) {
                if (this.skipLockOnNextStop) {
                    this.skipLockOnNextStop = false;
                    LOG.debug("mPassLockForNextStop is true, don't lock");
                } else {
                    // Schedule the lock check shortly after the activity went to the background
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ActionRunnable(this, 2), 500L);
                }
            }
        }
    }
}
