package service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.toolbar.service.ToolbarSettings;

import fancy.lib.main.ui.activity.LandingActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * Base of the app's long-running service that ToolbarManager starts (through DeviceInfoHelper) when
 * the notification toolbar is enabled; AppComponent.toolbarServiceClass names the concrete class.
 */
public abstract class ServiceDelegate extends Service {
    /** The main service's foreground notification id, the one MainHelperService takes too. */
    public static final int TOOLBAR_NOTIFICATION_ID = 180710;
    public static final String TOOLBAR_CHANNEL_ID = "toolbar";

    /**
     * While the toolbar is enabled, posts its ongoing notification (a tap opens the app) and puts
     * the service in the foreground with it, as a service started by startForegroundService must.
     */
    public final void showToolbar() {
        if (!ToolbarSettings.isToolbarEnabled(this)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(TOOLBAR_CHANNEL_ID,
                    getString(R.string.title_notification_toolbar), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent open = PendingIntent.getActivity(this, TOOLBAR_NOTIFICATION_ID, new Intent(this, LandingActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, TOOLBAR_CHANNEL_ID)
                .setSmallIcon(R.drawable.keep_ic_notification_antivirus_small)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(open)
                .setOngoing(true)
                .setShowWhen(false)
                .build();
        startForeground(TOOLBAR_NOTIFICATION_ID, notification);
    }
}
