/*
 * Shared click handler whose action depends on a type code fixed at construction. With type 0, the
 * target is the app lock settings dialog: it is dismissed and option 1 is applied on its host
 * activity. With any other type, the target is the notification settings screen, which is
 * finished.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.main.ui.activity.NotificationSettingActivity;

public final class DialogOrActivityClickListener implements View.OnClickListener {

    // Selects what the target is: 0 for the app lock settings dialog, otherwise the notification settings screen.
    public final int type;
    /**
     * Cast according to type on click, so the caller must pass an object that matches the type, or
     * a ClassCastException follows.
     */
    public final Object target;

    public DialogOrActivityClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppLockSettingsActivity.AppLockSettingsDialogFragment appLockSettingsDialogFragment = (AppLockSettingsActivity.AppLockSettingsDialogFragment) this.target;
                appLockSettingsDialogFragment.dismiss();
                // The activity is looked up after the dismiss. If the fragment has no host,
                // nothing further happens.
                AppLockSettingsActivity appLockSettingsActivity = (AppLockSettingsActivity) appLockSettingsDialogFragment.getActivity();
                if (appLockSettingsActivity != null) {
                    AppLockSettingsActivity.applyOption(appLockSettingsActivity, 1);
                    return;
                }
                return;
            default:
                ((NotificationSettingActivity) this.target).finish();
                return;
        }
    }
}
