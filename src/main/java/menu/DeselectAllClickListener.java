/*
 * Handles a title-bar button click on the disguise-lock screen by asking that activity's presenter
 * to deselect everything.
 */
package menu;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;

/**
 * The disguise-lock screen's "deselect all" title button.
 */
public final class DeselectAllClickListener implements TitleBar.OnButtonClickListener {
    /**
     * The screen whose presenter receives the deselect call.
     */
    public final DisguiseLockActivity activity;

    public DeselectAllClickListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        activity.presenterDelegate.getPresenter().deselectAll();
    }
}
