/*
 * Title bar button handler on the disguise lock screen. It passes the click to the screen's
 * presenter through onActionClicked and takes no action itself.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockActionListener implements TitleBar.OnButtonClickListener {
    public final DisguiseLockActivity activity;

    public DisguiseLockActionListener(DisguiseLockActivity disguiseLockActivity) {
        this.activity = disguiseLockActivity;
    }

    @Override
    public final void onButtonClick(View view) {
        this.activity.presenterDelegate.getPresenter().onActionClicked();
    }
}
