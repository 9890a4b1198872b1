package browserdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.ClipboardDbHelper;

/**
 * The private browser's database: tabs, bookmarks (web_url), visit history, and the hosts that
 * have desktop mode switched on (desktop_mode) or off (desktop_mode_off). One helper per application.
 */
public final class DatabaseFactory {
    public static final String DATABASE_NAME = "secure_browser.db";
    public static final int DATABASE_VERSION = 1;
    private static volatile ClipboardDbHelper helper;
    private static volatile Context helperContext;

    private DatabaseFactory() {
    }

    public static ClipboardDbHelper getHelper(Context context) {
        // A new application (a host that starts the app again in the same process) gets its own
        // helper, on its own files.
        Context application = context.getApplicationContext();
        if (helper == null || helperContext != application) {
            synchronized (DatabaseFactory.class) {
                if (helper == null || helperContext != application) {
                    helperContext = application;
                    helper = new ClipboardDbHelper(application, DATABASE_NAME, DATABASE_VERSION) {
                        @Override
                        public void createSchema() {
                            addTable(new Table("CREATE TABLE IF NOT EXISTS tab (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT, create_time_utc INTEGER NOT NULL DEFAULT 0, last_visit_time_utc INTEGER NOT NULL DEFAULT 0)"));
                            addTable(new Table("CREATE TABLE IF NOT EXISTS web_url (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, title TEXT, create_time_utc INTEGER NOT NULL DEFAULT 0, last_visit_time_utc INTEGER NOT NULL DEFAULT 0)"));
                            addTable(new Table("CREATE TABLE IF NOT EXISTS browser_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL UNIQUE, title TEXT, last_visit_time_utc INTEGER NOT NULL DEFAULT 0)"));
                            addTable(new Table("CREATE TABLE IF NOT EXISTS desktop_mode (_id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT NOT NULL)"));
                            addTable(new Table("CREATE TABLE IF NOT EXISTS desktop_mode_off (_id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT NOT NULL)"));
                        }
                    };
                }
            }
        }
        return helper;
    }

    /**
     * One table, created from its statement; there is no older version to migrate from.
     */
    static final class Table extends ClipboardDbHelper.TableHelper {
        private final String createSql;

        Table(String createSql) {
            this.createSql = createSql;
        }

        @Override
        public void createTables(SQLiteDatabase database) {
            database.execSQL(createSql);
        }

        @Override
        public void migrate(SQLiteDatabase database, int oldVersion) {
        }
    }
}
