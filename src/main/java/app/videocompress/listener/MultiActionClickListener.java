/*
 * Dispatches clicks by actionType. A value of 0 dismisses the video compress screen's dialog and 1
 * finishes the license upgrade activity. Any other value toggles the first checkable item of an
 * AppLockMenuView, reports the new state as item 4 and closes the popup.
 */
package app.videocompress.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import fancy.lib.applock.ui.view.AppLockMenuView;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import logging.Logger;

public final class MultiActionClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int actionType;

    public MultiActionClickListener(KeyEvent.Callback callback, int i) {
        this.actionType = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {

        KeyEvent.Callback callback = this.target;
        int action = this.actionType;

        // Each case casts the target to a different type, so a wrong pairing of target and
        // actionType fails with ClassCastException at click time.
        switch (action) {
            case 0:
                ((VideoCompressMainActivity) callback).dialog.dismiss();
                return;
            case 1:
                AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity) callback;
                Logger logger = AppLicenseUpgradeActivity.LOG;
                appLicenseUpgradeActivity.finish();
                return;
            default:
                AppLockMenuView menuView = (AppLockMenuView) callback;
                boolean checked = menuView.firstCheckableItem.checkBox.isChecked();
                menuView.firstCheckableItem.setMenuChecked(!checked);
                // The checkbox is read again after setMenuChecked, so the callback receives
                // whatever state it now holds rather than the value captured before.
                menuView.menuCallback.onItemChecked(4, menuView.firstCheckableItem.checkBox.isChecked());
                PopupWindow popupWindow = menuView.popupMenu.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }
}
