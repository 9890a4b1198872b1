package notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import fancy.lib.main.ui.activity.LandingActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * Posts the "check for virus pattern update" reminder (id 191120, channel "antivirus"); a tap opens
 * the pattern update through LandingActivity.
 */
public final class PatternUpdateNotifier {
    public static final int NOTIFICATION_ID = 191120;
    public final Context context;
    public final boolean headsUp;

    public PatternUpdateNotifier(Context context, boolean headsUp) {
        this.context = context;
        this.headsUp = headsUp;
    }

    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("antivirus", context.getString(R.string.title_antivirus), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Notification");
        intent.putExtra("to_feature", "virus_db_update");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 204, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.keep_notification_reminder);
        views.setTextViewText(R.id.tv_title, context.getString(R.string.title_antivirus));
        views.setTextViewText(R.id.tv_content, context.getString(R.string.text_check_virus_pattern_update));
        views.setImageViewResource(R.id.iv_logo, R.drawable.keep_ic_notification_antivirus_small);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "antivirus")
                .setSmallIcon(R.drawable.keep_ic_notification_antivirus_small)
                .setContentTitle(context.getString(R.string.title_antivirus))
                .setContentText(context.getString(R.string.text_check_virus_pattern_update))
                .setCustomContentView(views)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis());
        if (headsUp) {
            builder.setCustomHeadsUpContentView(views);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
