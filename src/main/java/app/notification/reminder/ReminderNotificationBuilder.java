/*
 * Builds and posts the optimization reminder notifications with custom collapsed and expanded
 * layouts. showNotification registers the two reminder channels on API 26 and later, checks the
 * notification permission and posts on optimization_reminder_important. postNotification assembles
 * the notification, its tap intent into LandingActivity and a dismiss action handled by
 * NotificationActionReceiver. buildRemoteViews fills each layout from the payload.
 * DelayedNotifyTask uses postNotification for reposts on the muted channel.
 */
package app.notification.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.core.BitmapDecoder;
import app.notification.model.NotificationPayload;
import app.remoteconfig.RemoteConfigManager;

import compat.ReceiverRegistrar;

import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.notificationreminder.business.NotificationActionReceiver;

import fancyclean.security.battery.phonemaster.R;

import java.util.Random;

import logging.Logger;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class ReminderNotificationBuilder {
    public static final Logger log = new Logger("NotificationGenerator");

    /**
     * Fills one reminder layout from the payload. An empty title or body hides that view (8 is
     * View.GONE), and a large icon bitmap replaces the icon resource when present. The sub logo is
     * set only when a picture exists. An empty channel string hides the action area; otherwise
     * that string becomes the button label. Called once for the collapsed layout and once for the
     * expanded one.
     */
    public static RemoteViews buildRemoteViews(int layoutId, Context context, NotificationPayload notificationPayload) {
        RemoteViews remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), layoutId);
        CharSequence charSequence = notificationPayload.title;
        CharSequence charSequence2 = notificationPayload.body;
        if (!TextUtils.isEmpty(charSequence)) {
            remoteViews.setTextViewText(R.id.tv_title, charSequence);
        } else {
            remoteViews.setViewVisibility(R.id.tv_title, 8);
        }
        if (!TextUtils.isEmpty(charSequence2)) {
            remoteViews.setTextViewText(R.id.tv_content, charSequence2);
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, 8);
        }
        Bitmap bitmap = notificationPayload.largeIcon;
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_logo, bitmap);
        } else {
            remoteViews.setImageViewResource(R.id.iv_logo, notificationPayload.icon);
        }
        Bitmap bitmap2 = notificationPayload.picture;
        if (bitmap2 != null) {
            remoteViews.setImageViewBitmap(R.id.iv_sub_logo, bitmap2);
        }
        String str = notificationPayload.channel;
        if (TextUtils.isEmpty(str)) {
            remoteViews.setViewVisibility(R.id.fl_action, 8);
        } else {
            remoteViews.setTextViewText(R.id.btn_action, str);
        }
        // The icon frame shows (0 is View.VISIBLE) on every version below API 31; from API 31 on,
        // remote config ShowIconInRemindNotification decides, defaulting to shown.
        remoteViews.setViewVisibility(R.id.fl_icon, Build.VERSION.SDK_INT < 31 || RemoteConfigManager.getInstance().getBoolean("notify", "ShowIconInRemindNotification", true) ? 0 : 8);
        return remoteViews;
    }

    /**
     * Assembles the reminder and posts it under notificationId on channelId, replacing any
     * notification already posted with that id. When POST_NOTIFICATIONS is not granted, nothing is
     * posted and no error is raised.
     */
    public static void postNotification(Context context, NotificationPayload notificationPayload, int notificationId, String channelId) {
        Logger logger = log;
        logger.debug("==> doNotify, channelId: " + channelId + ", notificationId: " + notificationId);
        // A tap opens LandingActivity with action jump_feature, from_ui set to Notification, the
        // payload tag as to_feature, and the payload extras under params when present.
        Intent intent = new Intent(context.getApplicationContext(), LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Notification");
        intent.putExtra("to_feature", notificationPayload.tag);
        Bundle bundle = notificationPayload.extras;
        if (bundle != null) {
            intent.putExtra("params", bundle);
        }
        // A random request code keeps this PendingIntent apart from those of other posted
        // reminders, so FLAG_UPDATE_CURRENT does not replace their extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context.getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notification_Builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
        notification_Builder.setContentTitle(notificationPayload.title);
        notification_Builder.setContentText(notificationPayload.body);
        // The small status bar icon is taken from payload.smallIcon.
        notification_Builder.setSmallIcon(notificationPayload.smallIcon);
        notification_Builder.setContentIntent(contentIntent);
        // Tapping the notification removes it.
        notification_Builder.setAutoCancel(true);
        // The priority matters on devices without channels.
        notification_Builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notification_Builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notification_Builder.setColor(ReceiverRegistrar.getColor(context, com.ironsource.adqualitysdk.sdk.R.color.colorPrimary));
        // The group key is built from the notification id.
        notification_Builder.setGroup(BitmapDecoder.appendLong(notificationId, "group://"));
        // Timestamp one year ahead keeps the reminder at the top of the shade
        notification_Builder.setWhen(System.currentTimeMillis() + 31536000000L);
        // Because the time is hidden, the far-future timestamp affects only the ordering, not what
        // the user sees.
        notification_Builder.setShowWhen(false);
        // Below API 26 channel settings do not apply, so the muted channel's silence is set on the
        // notification itself: no sound, a zero vibration pattern and no defaults.
        if (Build.VERSION.SDK_INT < 26 && "optimization_reminder_important_mute2".equals(channelId)) {
            notification_Builder.setSound(null);
            long[] vibratePattern = { 0L };
            notification_Builder.setVibrate(vibratePattern);
            notification_Builder.setDefaults(0);
        }
        RemoteViews normalViews = buildRemoteViews(R.layout.keep_notification_reminder, context, notificationPayload);
        RemoteViews expandedViews = buildRemoteViews(R.layout.keep_notification_reminder_expanded, context, notificationPayload);
        String tag = notificationPayload.tag;
        // The expanded layout's later button broadcasts notification_action_dismiss with the id
        // and target tag. Using notificationId as the request code keeps one such intent per
        // reminder, updated on each repost.
        Intent intent2 = new Intent(context, NotificationActionReceiver.class);
        intent2.setAction("notification_action_dismiss");
        intent2.putExtra("key_notification_id", notificationId);
        intent2.putExtra("key_notification_jump_to", tag);
        expandedViews.setOnClickPendingIntent(R.id.btn_later, PendingIntent.getBroadcast(context, notificationId, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notification_Builder.setCustomContentView(normalViews);
        notification_Builder.setCustomBigContentView(expandedViews);
        // Heads-up popups reuse the expanded layout, so its later button is available there too.
        notification_Builder.setCustomHeadsUpContentView(expandedViews);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ReceiverRegistrar.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            Notification notification = notification_Builder.build();
            // NotificationManagerCompat delivers through the side channel itself when the
            // notification asks for it.
            notificationManagerCompat.notify(null, notificationId, notification);
        }
    }

    /**
     * Registers both reminder channels, then posts the payload on optimization_reminder_important
     * and returns true. If notification permission is missing, it returns false without posting.
     * The channels are registered before the permission check.
     */
    public static boolean showNotification(int notificationId, Context context, NotificationPayload notificationPayload) {
        Logger logger = log;
        logger.debug("==> notify, notificationId: " + notificationId + ",  times: 1");
        int sdkInt = Build.VERSION.SDK_INT;
        // Registering a channel id that already exists does not reset the user's sound and
        // importance choices, so this can run on every call.
        if (sdkInt >= 26) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            NotificationChannel channel = ImportantChannelFactory.createImportantChannel(context.getString(R.string.channel_name_optimize_reminder));
            ChannelLockscreenHelper.showOnLockscreen(channel);
            if (sdkInt >= 26) {
                manager.createNotificationChannel(channel);
            }
        }
        if (sdkInt >= 26) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            NotificationChannel channel = MutedChannelFactory.createMutedChannel(context.getString(R.string.channel_name_optimize_reminder));
            // No sound and a single zero-length vibration make this channel silent;
            // DelayedNotifyTask reposts on it.
            channel.setSound(null, null);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0L});
            if (sdkInt >= 26) {
                manager.createNotificationChannel(channel);
            }
        }
        if (ReceiverRegistrar.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return false;
        }
        postNotification(context.getApplicationContext(), notificationPayload, notificationId, "optimization_reminder_important");
        int max = Math.max(1, 1);
        if (max > 1) {
            Handler handler = new Handler(Looper.getMainLooper());
            for (int repeat = 1; repeat < max; repeat++) {
                handler.postDelayed(new DelayedNotifyTask(notificationId, context, notificationPayload), repeat * (RemoteConfigManager.getInstance().getLongOrDefault(5000L, "notify", "NotifyRepeatIntervalMs")));
            }
        }
        return true;
    }
}
