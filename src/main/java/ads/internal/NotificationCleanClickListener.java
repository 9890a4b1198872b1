/*
 * Click handler whose action is chosen by kind. Kind 0 passes a Function1 target and the view to
 * Ug.d. Any other kind opens NotificationCleanSettingsActivity from a
 * NotificationCleanMainActivity.
 */
package ads.internal;

import android.content.Intent;
import android.view.View;

import com.inmobi.media.Ug;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;
import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

import functions.Function1;

import logging.Logger;

public final class NotificationCleanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NotificationCleanClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Ug.d((Function1) target, view);
                return;
            default:
                // For any kind other than 0, the target must be a NotificationCleanMainActivity,
                // or this cast throws ClassCastException.
                NotificationCleanMainActivity notificationCleanMainActivity = (NotificationCleanMainActivity) target;
                Logger logger = NotificationCleanMainActivity.LOG;
                notificationCleanMainActivity.getClass();
                // An explicit intent is built with the activity as its context, and the settings
                // screen is started without waiting for a result, so no request code is involved.
                notificationCleanMainActivity.startActivity(new Intent(notificationCleanMainActivity, NotificationCleanSettingsActivity.class));
                return;
        }
    }
}
