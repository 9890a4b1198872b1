package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Puts its main service in the foreground (Android 7.0 and older): both services take the same
 * notification id, then this helper stops, which takes the notification away and leaves the main
 * service in the foreground.
 */
public abstract class ForegroundHelperService extends Service {
    public abstract Service getService();

    public abstract int getNotificationId();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Service service = getService();
        if (service != null) {
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                    .build();
            service.startForeground(getNotificationId(), notification);
            startForeground(getNotificationId(), notification);
            stopForeground(true);
        }
        stopSelf();
        return START_NOT_STICKY;
    }
}
