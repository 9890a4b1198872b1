package fancy.lib.similarphoto.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.recyclebin.RecycleBinDatabase;

import logging.Logger;

/**
 * Empties photo recycle bin entries older than the seven days the bin keeps them.
 */
public class CleanPhotoRecycleBinJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("CleanPhotoRecycleBinJobIntentService");

    @Override
    protected void onHandleWork(Intent intent) {
        RecycleBinDatabase database = RecycleBinDatabase.instance;
        if (database == null) {
            return;
        }
        long expired = System.currentTimeMillis() - 7 * 86400000L;
        int removed = database.getWritableDatabase().delete("photo_recycle_bin", "deleted_time < ?", new String[]{String.valueOf(expired)});
        logger.debug("Removed expired recycled photos: " + removed);
    }
}
