/*
 * Creates and upgrades the photo_recycle_bin table. createTables builds the full current schema
 * together with a uuid index. migrate brings a version-1 table up to date by adding the width,
 * height, size and date_taken columns.
 */
package app.recyclebin;

import android.database.sqlite.SQLiteDatabase;

import app.database.ClipboardDbHelper;

public final class RecycleBinPhotoMigration extends ClipboardDbHelper.TableHelper {

    @Override
    public final void migrate(SQLiteDatabase database, int oldVersion) {
        // Only databases older than version 2 lack these four columns; each ALTER gives the
        // existing rows 0 in the new column.
        if (oldVersion < 2) {
            database.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN width SMALLINT DEFAULT 0");
            database.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN height SMALLINT DEFAULT 0");
            database.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN size INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN date_taken INTEGER DEFAULT 0");
        }
    }

    @Override
    public final void createTables(SQLiteDatabase database) {
        // IF NOT EXISTS lets this run against an existing table without error. Unlike the migrated
        // columns, these four are NOT NULL with no default, so every insert must supply them, as
        // insertPhoto does.
        database.execSQL("CREATE TABLE IF NOT EXISTS `photo_recycle_bin` ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "source_path TEXT NOT NULL UNIQUE, "
                + "uuid TEXT NOT NULL UNIQUE, "
                + "deleted_time INTEGER NOT NULL, "

                + "width SMALLINT NOT NULL, "
                + "height SMALLINT NOT NULL, "
                + "size INTEGER NOT NULL, "
                + "date_taken INTEGER NOT NULL "
                + ")");

        // Indexes uuid for lookups by that column.
        database.execSQL("CREATE INDEX IF NOT EXISTS photoRecycleBinUUIDIndex ON photo_recycle_bin (uuid);");
    }
}
