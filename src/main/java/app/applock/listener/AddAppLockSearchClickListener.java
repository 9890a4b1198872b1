/*
 * Title bar button handler that switches the add-app-lock screen's title bar into Search mode.
 * AddAppLockViewClickListener switches it back to View mode.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockSearchClickListener implements TitleBar.OnButtonClickListener {
    public final AddAppLockActivity activity;

    public AddAppLockSearchClickListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.titleBar.switchToMode(TitleBar.TitleMode.Search);
    }
}
