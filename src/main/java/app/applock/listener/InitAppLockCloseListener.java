/*
 * Closes the initial app lock screen when its close control is clicked, by finishing that
 * activity.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.InitAppLockActivity;

public final class InitAppLockCloseListener implements View.OnClickListener {
    public final InitAppLockActivity activity;

    public InitAppLockCloseListener(InitAppLockActivity initAppLockActivity) {
        this.activity = initAppLockActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
