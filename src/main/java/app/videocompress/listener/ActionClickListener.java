/*
 * A single click listener serves two unrelated targets, chosen by actionType. A value of 0
 * finishes a VideoCompressMainActivity; any other value treats the target as an AppLockMenuView,
 * reports menu item 3 to its callback and closes its popup.
 */
package app.videocompress.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import fancy.lib.applock.ui.view.AppLockMenuView;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int actionType;

    public ActionClickListener(KeyEvent.Callback callback, int i) {
        this.actionType = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.target;
        // The target is cast according to actionType, so a constructor call that pairs the wrong
        // type with a value throws ClassCastException only when clicked.
        switch (this.actionType) {
            case 0:
                VideoCompressMainActivity videoCompressMainActivity = (VideoCompressMainActivity) callback;
                int n = VideoCompressMainActivity.initialState;
                videoCompressMainActivity.finish();
                return;
            default:
                AppLockMenuView menuView = (AppLockMenuView) callback;
                menuView.menuCallback.onItemClicked(3);
                PopupWindow popupWindow = menuView.popupMenu.popupWindow;
                // The menu callback has already run, so a null popup just skips the dismiss.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }
}
