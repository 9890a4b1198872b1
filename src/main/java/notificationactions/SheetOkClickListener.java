package notificationactions;

import android.view.View;

import fancy.lib.notificationclean.model.JunkNotificationInfo;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

/** The detail sheet's OK button on the open-success row: the row is dismissed for good. */
public final class SheetOkClickListener implements View.OnClickListener {
    public final NotificationCleanMainActivity.NotificationDetailSheet sheet;
    public final JunkNotificationInfo info;

    public SheetOkClickListener(NotificationCleanMainActivity.NotificationDetailSheet sheet, JunkNotificationInfo info) {
        this.sheet = sheet;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        sheet.getHostActivity().openNotification(info);
        sheet.dismissSafely();
    }
}
