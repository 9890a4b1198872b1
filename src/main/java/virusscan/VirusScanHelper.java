package virusscan;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.data.b_2;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

import logging.Logger;

/**
 * The scheduled virus scan: a daily alarm whose receiver scans the installed apps with the antivirus
 * engine and opens the realtime-virus screen for an app it flags.
 */
public final class VirusScanHelper {
    public static final Logger logger = new Logger("VirusScanHelper");
    public static final long SCAN_INTERVAL = 86400000L;
    @SuppressLint("StaticFieldLeak")
    private static volatile VirusScanHelper instance;
    public final Context context;

    private VirusScanHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VirusScanHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (VirusScanHelper.class) {
                if (instance == null) {
                    instance = new VirusScanHelper(context);
                }
            }
        }
        return instance;
    }

    /** Sets the daily alarm; the same request code and receiver intent replace an alarm set before. */
    public void scheduleScan() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        long next = System.currentTimeMillis() + SCAN_INTERVAL;
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next, SCAN_INTERVAL, PendingIntent.getBroadcast(context, 191115,
                new Intent(context, ScanReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        logger.info("Next scheduled scan at " + next);
    }

    /**
     * Scans the installed apps (only packageName, when given) and opens the realtime-virus screen for
     * the first one on the pattern list. Returns whether one was found. Runs on the calling thread.
     */
    public static boolean scanApps(Context context, String packageName) {
        AntivirusController controller = AntivirusController.getInstance(context);
        CloudScanClient client = controller.newScanClient();
        for (b_2 app : client.populateLocalApps()) {
            RiskThreatData risk = packageName == null || packageName.equals(app.c) ? controller.checkApp(client, app) : null;
            if (risk != null) {
                logger.info("Virus found in " + app.c + ": " + risk.description);
                context.startActivity(new Intent(context, RealtimeVirusDetectedActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(RealtimeVirusDetectedActivity.EXTRA_PACKAGE_NAME, app.c)
                        .putExtra(RealtimeVirusDetectedActivity.EXTRA_VIRUS_NAME, risk.description));
                return true;
            }
        }
        return false;
    }

    /** The alarm's receiver: runs the scan off the main thread. */
    public static final class ScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PendingResult result = goAsync();
            Context appContext = context.getApplicationContext();
            new Thread(() -> {
                try {
                    scanApps(appContext, null);
                } finally {
                    result.finish();
                }
            }, "scheduled-virus-scan").start();
        }
    }
}
