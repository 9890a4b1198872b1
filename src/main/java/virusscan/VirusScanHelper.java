package virusscan;

import android.annotation.SuppressLint;
import android.content.Context;

import logging.Logger;

/** The scheduled virus scan: the time the next one is due, a day after the last scheduling. */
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

    public void scheduleScan() {
        long next = System.currentTimeMillis() + SCAN_INTERVAL;
        context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE).edit().putLong("next_scheduled_scan_time", next).apply();
        logger.info("Next scheduled scan at " + next);
    }
}
