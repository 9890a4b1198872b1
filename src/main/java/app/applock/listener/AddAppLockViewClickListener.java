/*
 * Title bar button handler that returns the add-app-lock title bar to View mode, undoing
 * AddAppLockSearchClickListener's switch to Search.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockViewClickListener implements View.OnClickListener {
    public final AddAppLockActivity activity;

    public AddAppLockViewClickListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.titleBar.switchToMode(TitleBar.TitleMode.View);
    }
}
