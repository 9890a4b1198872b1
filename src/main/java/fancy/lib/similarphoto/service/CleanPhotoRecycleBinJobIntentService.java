/*
 * Deletes in one pass every photo_recycle_bin row whose deleted_time is older than a week, handing
 * each row to RecycleBinPhotoManager.remove and logging how many removals returned true.
 */
package fancy.lib.similarphoto.service;

import android.content.Intent;
import android.database.Cursor;

import androidx.core.app.JobIntentService;

import app.recyclebin.RecycleBinPhotoDao;

import logging.Logger;

import photorecycle.RecycleBinPhotoManager;

/**
 * Empties photo recycle bin entries older than the seven days the bin keeps them.
 */
public class CleanPhotoRecycleBinJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("CleanPhotoRecycleBinJobIntentService");

    @Override
    protected void onHandleWork(Intent intent) {
        RecycleBinPhotoManager manager = new RecycleBinPhotoManager(this);
        // 7 × 86,400,000 ms = 604,800,000 ms, so the cutoff is the current time minus one week; a
        // row deleted exactly at the cutoff stays.
        long expired = System.currentTimeMillis() - 7 * 86400000L;
        int removed = 0;
        // The try-with-resources closes the cursor even if a removal throws.
        try (Cursor cursor = manager.databaseWrapper.dbHelper.getReadableDatabase().query("photo_recycle_bin", null,
                "deleted_time < ?", new String[]{String.valueOf(expired)}, null, null, null)) {
            while (cursor.moveToNext()) {
                if (manager.remove(RecycleBinPhotoDao.toRecycleBinPhoto(cursor))) {
                    removed++;
                }
            }
        }
        logger.debug("Removed expired recycled photos: " + removed);
    }
}
