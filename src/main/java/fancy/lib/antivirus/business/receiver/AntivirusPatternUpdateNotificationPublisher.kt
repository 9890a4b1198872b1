/*
 * Decides on each broadcast whether to post a reminder notification that leads to the virus
 * database update screen. onReceive runs a chain of early returns: a null intent, two app-level
 * remote config switches, a check of the virus_scan preferences for a pattern check in the last 12
 * hours, and a notify-level switch. Only when every check passes does it set up a notification
 * channel on Android O and later, build a custom-layout notification with a PendingIntent into
 * LandingActivity, and post it.
 */
package fancy.lib.antivirus.business.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import compat.NotificationChannelFactory
import app.remoteconfig.RemoteConfigManager as AppConfig
import fancy.lib.main.ui.activity.LandingActivity
import fancyclean.security.battery.phonemaster.R
import java.util.concurrent.TimeUnit
import logging.Logger
import notification.ChannelConfigurer
import notification.NotificationChannelHelper
import notification.NotificationHelper
import notification.RemoteViewsFactory

class AntivirusPatternUpdateNotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }

        logger.debug("==> onReceive")

        // Both app-level switches default to true, so a missing config key does not block the
        // notification.
        val isVirusPatternUpdateEnabled = AppConfig.getInstance().getBoolean(
            "app",
            "IsVirusPatternUpdateEnabled", true)
        if (!isVirusPatternUpdateEnabled) {
            logger.debug("Virus pattern update not enabled")
            return
        }

        val isVirusPatternUpdateNotificationEnabled = AppConfig.getInstance().getBoolean(
            "app",
            "IsVirusPatternUpdateNotificationEnabled",
            true
        )
        if (!isVirusPatternUpdateNotificationEnabled) {
            logger.debug("Virus pattern update notification not enabled")
            return
        }

        val now = System.currentTimeMillis()
        val sharedPreferences = context.getSharedPreferences(
            "virus_scan",
            Context.MODE_PRIVATE
        )
        // A missing key or missing preferences reads as 0, so now minus it is far more than 12
        // hours and the flow goes on.
        val lastCheckTimeStamp =
            sharedPreferences?.getLong("last_check_virus_pattern_update_time", 0L) ?: 0L
        // Returns only when the stored time is in the past and less than 12 hours old. For
        // example, a check 5 hours ago stops here, while a stamp 13 hours old or one later than
        // now lets the notification through.
        if (now > lastCheckTimeStamp && (now - lastCheckTimeStamp) < TimeUnit.HOURS.toMillis(
                12
            )
        ) {
            logger.debug("has checked virus pattern within 12 hours, no need to notify")
            return
        }

        // Unlike the earlier switches, this one defaults to false, so without a remote value no
        // notification is sent.
        val isVirusPatternNotificationEnabled =
            AppConfig.getInstance().getBoolean("notify", "IsAntivirusPatternUpdateNotificationEnabled", false)
        if (!isVirusPatternNotificationEnabled) {
            return
        }

        val helper = NotificationHelper.get(context)
        NotificationHelper.logger.debug("==> sendCheckVirusPatternUpdateNotification")
        val appContext = helper.appContext

        // Notification channels are required from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (channelManager != null) {
                NotificationChannelHelper.prepare()
                val channel: NotificationChannel =
                    NotificationChannelFactory.create(appContext.getString(R.string.title_antivirus))
                ChannelConfigurer.configure(channel)
                NotificationChannelFactory.initialize(channel)
                channelManager.createNotificationChannel(channel)
            }
        }

        val landingIntent = Intent(appContext, LandingActivity::class.java)
        landingIntent.action = "jump_feature"
        landingIntent.putExtra("from_ui", "Notification")
        landingIntent.putExtra("to_feature", "virus_db_update")
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 204 and refreshes its
        // extras. FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and
        // later.
        val contentIntent = PendingIntent.getActivity(
            appContext,
            204,
            landingIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The builder posts to the channel id "antivirus". On Android O and later the notification
        // shows only if a channel with that id exists.
        val builder = NotificationCompat.Builder(appContext, "antivirus")
        val remoteViewsFactory = RemoteViewsFactory(helper, 0)
        val views = remoteViewsFactory.apply(R.layout.keep_notification_reminder) as RemoteViews
        val expandedViews = remoteViewsFactory.apply(R.layout.keep_notification_reminder_expanded) as RemoteViews
        builder.setCustomContentView(views).setCustomBigContentView(expandedViews)
            .setSmallIcon(R.drawable.keep_ic_notification_antivirus_small).setContentIntent(contentIntent)
            .setWhen(System.currentTimeMillis()).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setWhen(System.currentTimeMillis())
        // The heads-up check (an obfuscated s_2.g() that no file holds) reads as true: the reminders
        // on the same layout always show heads-up.
        builder.setCustomHeadsUpContentView(views)

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            // Posting with the fixed id 191120 replaces any earlier notification with that id
            // instead of adding a new one.
            notificationManager.notify(191120, builder.build())
            // The sent count is reported only when a notification was actually posted.
            NotificationHelper.onNotificationSent(1)
        }
    }

    companion object {
        @JvmField
        val logger = Logger("AntivirusPatternUpdateNotificationPublisher")
    }
}
