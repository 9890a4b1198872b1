/*
 * SQLite helper for the recycle-bin database, whose createSchema registers the one table helper
 * RecycleBinPhotoMigration.
 */
package app.recyclebin;

import android.content.Context;

import app.database.ClipboardDbHelper;

public final class RecycleBinDatabase extends ClipboardDbHelper {
    /**
     * Volatile, so a value written by one thread is seen by other threads that read it.
     */
    public static volatile RecycleBinDatabase instance;

    public RecycleBinDatabase(Context context, String dbName, int version) {
        super(context, dbName, version);
    }

    @Override
    public final void createSchema() {
        addTable(new RecycleBinPhotoMigration());
    }
}
