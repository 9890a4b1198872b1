/*
 * Defines the app_lock.db database at schema version 1, shared as one lazily created instance on
 * the application context. createSchema registers two table helpers with the parent class: one
 * creates locked_app and the other creates break_in_report. Both use IF NOT EXISTS, so running the
 * creation again on an existing database leaves the tables as they are. Their migrate methods are
 * empty, so an upgrade from an older version changes no table.
 */
package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.ClipboardDbHelper;

/**
 * The app-lock database: the locked-app table and the break-in report table.
 */
public final class DbConfig extends ClipboardDbHelper {
    public static volatile DbConfig instance;

    public DbConfig(Context context) {
        super(context, "app_lock.db", 1);
    }

    public static DbConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (DbConfig.class) {
                if (instance == null) {
                    instance = new DbConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void createSchema() {
        addTable(new TableHelper() {
            @Override
            public void createTables(SQLiteDatabase database) {
                // UNIQUE on package_name makes a second insert of the same package fail instead of
                // adding a row.
                database.execSQL("CREATE TABLE IF NOT EXISTS locked_app (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL UNIQUE, disguise_lock INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void migrate(SQLiteDatabase database, int oldVersion) {
            }
        });
        addTable(new TableHelper() {
            @Override
            public void createTables(SQLiteDatabase database) {
                // trigger_reason falls back to 0 when left out, while trigger_source and
                // trigger_resource may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS break_in_report (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "file_path TEXT NOT NULL, timestamp INTEGER NOT NULL, trigger_reason INTEGER NOT NULL DEFAULT 0, "
                        + "trigger_source TEXT, trigger_resource TEXT)");
            }

            @Override
            public void migrate(SQLiteDatabase database, int oldVersion) {
            }
        });
    }
}
