/*
 * Gives every wrapper one shared open helper for clipboard.db, built lazily with double-checked
 * locking; its schema holds a single clip_content table of timestamped text.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

/**
 * The clipboard manager's saved clips (clip_content table of clipboard.db).
 */
public final class DatabaseHolder extends DatabaseWrapper {
    /**
     * volatile lets the double-checked locking in getHelper publish a fully built helper to other
     * threads.
     */
    private static volatile ClipboardDbHelper helper;

    public DatabaseHolder(Context context) {
        super(context, getHelper(context));
    }

    public static ClipboardDbHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (DatabaseHolder.class) {
                if (helper == null) {
                    // Only the application context is stored, so the static helper does not hold
                    // an activity; the first caller's context is the only one ever used.
                    helper = new ClipboardDbHelper(context.getApplicationContext(), "clipboard.db", 1) {
                        @Override
                        public void createSchema() {
                            addTable(new TableHelper() {
                                @Override
                                public void createTables(SQLiteDatabase database) {
                                    // IF NOT EXISTS lets createTables run on a database that
                                    // already has the table.
                                    database.execSQL("CREATE TABLE IF NOT EXISTS clip_content (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, text TEXT)");
                                }

                                @Override
                                public void migrate(SQLiteDatabase database, int oldVersion) {
                                }
                            });
                        }
                    };
                }
            }
        }
        return helper;
    }
}
