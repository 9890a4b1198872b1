/*
 * Click listener with four branches chosen by type, and codes above 2 all fall to the default,
 * which finishes a RecentAppMainActivity. Type 0 hides the floating side message and forwards to
 * its callback's onAction. Type 1 dismisses the app-lock settings dialog and then applies option 2
 * on its host activity. Type 2 finishes PrivacyActivity.
 */
package app.ui.handler;

import android.app.Activity;
import android.view.View;

import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.main.ui.activity.PrivacyActivity;
import fancy.lib.main.ui.view.SideMessageFloatView;
import fancy.lib.main.ui.view.SideMessageView;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    public final void onClick(View view) {
        int i = type;
        Object object = target;
        switch (i) {
            case 0:
                SideMessageFloatView floatView = (SideMessageFloatView)object;
                // With no callback the view is not even hidden; the callback must be a
                // SideMessageView.CallbackImpl, or the cast below fails.
                if (floatView.callback != null) {
                    floatView.hide();
                    ((SideMessageView.CallbackImpl)floatView.callback).onAction();
                }
                return;
            case 1: {
                AppLockSettingsActivity.AppLockSettingsDialogFragment dialogFragment = (AppLockSettingsActivity.AppLockSettingsDialogFragment)object;
                dialogFragment.dismiss();
                AppLockSettingsActivity activity = (AppLockSettingsActivity)dialogFragment.getActivity();
                // Option 2 is applied only if the fragment still reports an activity after the
                // dismiss.
                if (activity != null) {
                    AppLockSettingsActivity.applyOption(activity, 2);
                }
                return;
            }
            case 2: {
                Activity activity = (PrivacyActivity)object;
                activity.finish();
                return;
            }
            default:
                ((RecentAppMainActivity)object).finish();
        }
    }
}
