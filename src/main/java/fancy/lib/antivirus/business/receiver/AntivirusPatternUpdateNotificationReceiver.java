/*
 * Handles a broadcast by deciding whether to pass it on to
 * AntivirusPatternUpdateNotificationPublisher. It stops on a null intent, when the remote flag
 * IsVirusPatternUpdateEnabled is off, or when the last virus pattern check was less than 12 hours
 * ago; otherwise it forwards the intent with the controller's app context.
 */
package fancy.lib.antivirus.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.remoteconfig.RemoteConfigManager;

import virusscan.AntivirusController;

import logging.Logger;

public class AntivirusPatternUpdateNotificationReceiver extends BroadcastReceiver {
    public static final Logger LOG = new Logger("AntivirusPatternUpdateNotificationReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        LOG.info("==> onReceive");

        boolean notify = RemoteConfigManager.getInstance().getBoolean("app", "IsVirusPatternUpdateEnabled", true);
        if (!notify) {
            LOG.info("Virus pattern update not enabled");
            return;
        }

        // Check if we have already scan virus pattern within last 12 hours
        long currentTimeStamp = System.currentTimeMillis();
        SharedPreferences sp = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        long lastCheckTimeStamp = sp != null ? sp.getLong("last_check_virus_pattern_update_time", 0L) : 0L;
        // 43,200,000 ms is 12 hours. The current time must also be later than the stored one, so a
        // stored time in the future never blocks. With nothing stored, the default of 0 makes the
        // difference the whole clock value, far beyond 12 hours.
        if (currentTimeStamp > lastCheckTimeStamp && currentTimeStamp - lastCheckTimeStamp < 43200000L) {
            LOG.info("has checked virus pattern within 12 hours, no need to notify");
            return;
        }

        AntivirusController controller = AntivirusController.getInstance(context);
        // This receiver only reads last_check_virus_pattern_update_time and never writes it; the
        // publisher gets the controller's app context rather than the receiver's context.
        new AntivirusPatternUpdateNotificationPublisher().onReceive(controller.appContext, intent);
    }
}
