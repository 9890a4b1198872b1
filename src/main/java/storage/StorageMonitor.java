/*
 * Holds one lazily created monitor bound to the application context, along with a logger, a
 * monitoring flag and a start time. Its ScanThread inner class, run on its own thread, reloads
 * ThemeHelper.state through ThemeHelper.loadState. It then logs how long has passed since the
 * start time it was given.
 */
package storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import logging.Logger;
import theme.ThemeHelper;

/** Keeps the storage usage current: a scan on start, then a reload on each tick of the device monitor. */
public final class StorageMonitor {
    public static final Logger logger = new Logger("StorageMonitor");
    @SuppressLint("StaticFieldLeak")
    private static volatile StorageMonitor instance;
    public final Context context;
    public boolean monitoring;
    public long startTime;

    private StorageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StorageMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageMonitor.class) {
                if (instance == null) {
                    instance = new StorageMonitor(context);
                }
            }
        }
        return instance;
    }

    /** Reloads the storage usage. */
    public final class ScanThread extends Thread {
        /**
         * This must be a SystemClock.elapsedRealtime reading, because run subtracts it from that
         * clock; a start of 1000 and a finish at 1250 logs 250 ms.
         */
        public final long startTime;

        public ScanThread(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public void run() {
            ThemeHelper.state = ThemeHelper.loadState();
            logger.info("Storage scanned in " + (SystemClock.elapsedRealtime() - startTime) + " ms");
        }
    }
}
