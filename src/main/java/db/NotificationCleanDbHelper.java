/*
 * Opens notification_clean.db through one process-wide helper, built lazily with double-checked
 * locking on the class. On first open, onCreate makes both tables: per-package interception
 * settings keyed by package name, and the captured notifications with an autoincrement id.
 */
package db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notification cleaner's database: which apps get cleaned (notification_clean_config) and the
 * notifications taken from them (junk_notification).
 */
public class NotificationCleanDbHelper extends SQLiteOpenHelper {
    /**
     * getInstance stores only the application context, so the static field does not keep an
     * activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile NotificationCleanDbHelper instance;

    public NotificationCleanDbHelper(Context context) {
        super(context, "notification_clean.db", null, 1);
    }

    public static NotificationCleanDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationCleanDbHelper.class) {
                if (instance == null) {
                    instance = new NotificationCleanDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With package_name as the primary key, each app has at most one setting.
        db.execSQL("CREATE TABLE notification_clean_config (package_name TEXT PRIMARY KEY, intercept_type INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE junk_notification (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT NOT NULL, "
                + "notification_id INTEGER, title TEXT, content TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
