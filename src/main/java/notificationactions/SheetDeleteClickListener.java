/*
 * On click, has the host activity's presenter delete the notification, removes it from the
 * activity's list adapter, and then closes the detail sheet.
 */
package notificationactions;

import android.view.View;

import fancy.lib.notificationclean.model.JunkNotificationInfo;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

/** The detail sheet's Delete button: the notification leaves the list and the store. */
public final class SheetDeleteClickListener implements View.OnClickListener {
    public final NotificationCleanMainActivity.NotificationDetailSheet sheet;
    public final JunkNotificationInfo info;

    public SheetDeleteClickListener(NotificationCleanMainActivity.NotificationDetailSheet sheet, JunkNotificationInfo info) {
        this.sheet = sheet;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The host activity is looked up when the click happens, not when the listener is made.
        NotificationCleanMainActivity activity = sheet.getHostActivity();
        activity.presenterDelegate.getPresenter().deleteJunkNotification(info);
        activity.adapter.remove(info);
        // The sheet is dismissed last, after the presenter and the adapter have both dropped the
        // item.
        sheet.dismissSafely();
    }
}
