/*
 * Uses one click listener for two targets: id 0 returns the app manager's title bar to view mode,
 * and any other id dismisses an app lock dialog.
 */
package app.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

public final class ViewAppListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public ViewAppListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override 
    public final void onClick(View view) {
        // Any non-zero id takes the dialog branch, so the target must then be a
        // GrantFloatWindowDialogFragment.
        if(this.id != 0) {
            AppLockMainActivity.GrantFloatWindowDialogFragment dialogFragment = (AppLockMainActivity.GrantFloatWindowDialogFragment)this.target;
            dialogFragment.dismissSafely(dialogFragment.getActivity());
            return;
        }
        ((AppManagerActivity)this.target).titleBar.switchToMode(TitleBar.TitleMode.View);
    }
}
