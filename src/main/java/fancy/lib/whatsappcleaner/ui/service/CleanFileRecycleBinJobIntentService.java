/*
 * Deletes each entry in file_recycle_bin under the app's files directory whose modification time
 * is older than seven days, and logs a warning for each one it can't delete.
 */
package fancy.lib.whatsappcleaner.ui.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.io.File;

import logging.Logger;

/**
 * Deletes recycled files kept longer than seven days.
 */
public class CleanFileRecycleBinJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("CleanFileRecycleBinJobIntentService");

    @Override
    protected void onHandleWork(Intent intent) {
        File[] files = new File(getFilesDir(), "file_recycle_bin").listFiles();
        // listFiles returns null when the bin directory doesn't exist yet.
        if (files == null) {
            return;
        }
        // 86400000 ms is one day, so the cutoff is now minus 604800000 ms.
        long expired = System.currentTimeMillis() - 7 * 86400000L;
        for (File file : files) {
            if (file.lastModified() < expired && !file.delete()) {
                logger.warn("Failed to delete " + file);
            }
        }
    }
}
