/*
 * Keeps per-app cleaning choices and intercepted notifications in two SQLite tables, and routes
 * posted notifications through them. interceptNotification checks the global switch, whether the
 * notification can be cleared, and the app's row in notification_clean_config; it then inserts a
 * junk_notification row and keeps the content PendingIntent in memory under the new row id.
 * getJunkNotifications reads the rows back for display. The delete methods drop rows and their
 * intents together, so the table and the map stay in step while the process lives; the map is not
 * stored, so rows outlive it.
 */
package notificationclean;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import db.NotificationCleanDbHelper;

import fancy.lib.notificationclean.model.JunkNotificationInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Decides which apps' notifications are cleaned, keeps the ones taken from the shade, and the
 * PendingIntents that open them (in memory, under "package://notificationId:id").
 */
public final class NotificationCleanManager {
    /** intercept_type of an app whose notifications are cleaned; 0 leaves them alone. */
    public static final int INTERCEPT = 1;
    @SuppressLint("StaticFieldLeak")
    public static volatile NotificationCleanManager instance;
    public final Context context;
    public final NotificationCleanDbHelper dbHelper;
    public final HashMap<String, PendingIntent> pendingIntents = new HashMap<>();

    public NotificationCleanManager(Context context) {
        // Holds the application context when there is one, so the long-lived singleton does not
        // keep an Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbHelper = NotificationCleanDbHelper.getInstance(this.context);
    }

    /**
     * Double-checked locking on the volatile field. Once the instance exists, the context passed
     * on later calls is ignored.
     */
    public static NotificationCleanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationCleanManager.class) {
                if (instance == null) {
                    instance = new NotificationCleanManager(context);
                }
            }
        }
        return instance;
    }

    public void enable() {
        NotificationCleanConfig.setEnabled(context, true);
    }

    /** A new app's default: cleaned, except this app itself. */
    public void addConfig(String packageName) {
        // This app's own package gets 0, so its own notifications are never taken; every other
        // package gets INTERCEPT.
        setInterceptType(packageName, packageName.equals(context.getPackageName()) ? 0 : INTERCEPT);
    }

    public void removeConfig(String packageName) {
        dbHelper.getWritableDatabase().delete("notification_clean_config", "package_name = ?", new String[]{packageName});
    }

    public void setInterceptType(String packageName, int interceptType) {
        ContentValues cv = new ContentValues();
        cv.put("package_name", packageName);
        cv.put("intercept_type", interceptType);
        // With CONFLICT_REPLACE, a row that breaks a unique constraint replaces the old one
        // instead of raising an error.
        dbHelper.getWritableDatabase().insertWithOnConflict("notification_clean_config", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isIntercepted(String packageName) {
        try (Cursor c = dbHelper.getReadableDatabase().query("notification_clean_config", new String[]{"intercept_type"},
                "package_name = ?", new String[]{packageName}, null, null, null)) {
            // A package with no row, or with any type other than 1, is not intercepted, so after
            // removeConfig that app's notifications stay in the shade.
            return c.moveToFirst() && c.getInt(0) == INTERCEPT;
        }
    }

    /**
     * Takes a posted notification when the cleaner is on and its app is cleaned (ongoing ones
     * stay): stores it and returns true, so the caller drops it from the shade.
     */
    public boolean interceptNotification(StatusBarNotification sbn) {
        Notification n = sbn.getNotification();
        // Any failed check returns false and the notification stays: the switch is off, the
        // notification is ongoing or not clearable, there is no Notification, or the app is not
        // set to INTERCEPT. The preference read runs before the database query.
        if (!NotificationCleanConfig.isEnabled(context) || !sbn.isClearable() || n == null || !isIntercepted(sbn.getPackageName())) {
            return false;
        }
        Bundle extras = n.extras;
        // Extras may be null or lack a title or text; such fields are stored as SQL NULL.
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        ContentValues cv = new ContentValues();
        cv.put("package_name", sbn.getPackageName());
        cv.put("notification_id", sbn.getId());
        cv.put("title", title == null ? null : title.toString());
        cv.put("content", text == null ? null : text.toString());
        cv.put("time", sbn.getPostTime());
        // insert returns the new row id, or -1 on failure. That id names the PendingIntent and
        // later travels as JunkNotificationInfo.interceptType.
        long rowId = dbHelper.getWritableDatabase().insert("junk_notification", null, cv);
        if (n.contentIntent != null) {
            // Only notifications that carry a content intent get a map entry; the others are
            // stored but have nothing to reopen.
            pendingIntents.put(sbn.getPackageName() + "://notificationId:" + rowId, n.contentIntent);
        }
        return true;
    }

    /** The stored notifications, newest first; interceptType holds each one's row id. */
    public ArrayList<JunkNotificationInfo> getJunkNotifications() {
        ArrayList<JunkNotificationInfo> list = new ArrayList<>();
        try (Cursor c = dbHelper.getReadableDatabase().query("junk_notification",
                new String[]{"_id", "package_name", "notification_id", "title", "content", "time"}, null, null, null, null, "time DESC, _id DESC")) {
            while (c.moveToNext()) {
                JunkNotificationInfo info = new JunkNotificationInfo(c.getString(1));
                // Column 0 is _id; putting it in interceptType lets deleteJunkNotification find
                // both the row and the map key.
                info.interceptType = c.getInt(0);
                info.notificationId = c.getInt(2);
                info.title = c.getString(3);
                info.content = c.getString(4);
                info.timestamp = c.getLong(5);
                info.enabled = true;
                list.add(info);
            }
        }
        return list;
    }

    public void deleteJunkNotification(JunkNotificationInfo info) {
        // The row id comes from interceptType as getJunkNotifications set it, and the same id
        // rebuilds the map key removed next.
        dbHelper.getWritableDatabase().delete("junk_notification", "_id = ?", new String[]{String.valueOf(info.interceptType)});
        pendingIntents.remove(info.packageName + "://notificationId:" + info.interceptType);
    }

    public void deleteAllJunkNotifications() {
        dbHelper.getWritableDatabase().delete("junk_notification", null, null);
        // Clearing the map with the table leaves no intent behind for a deleted row.
        pendingIntents.clear();
    }
}
