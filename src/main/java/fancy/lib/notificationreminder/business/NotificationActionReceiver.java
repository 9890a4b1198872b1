/*
 * Handles the reminder's dismiss broadcast by cancelling the notification whose id the intent
 * carries.
 */
package fancy.lib.notificationreminder.business;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The reminder's "later" button: dismisses that reminder.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or no intent, is ignored.
        if (intent == null || !"notification_action_dismiss".equals(intent.getAction())) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // With no id extra this cancels id 0.
            manager.cancel(intent.getIntExtra("key_notification_id", 0));
        }
    }
}
