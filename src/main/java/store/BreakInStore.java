/*
 * Writes break-in reports into the break_in_report table through the writable database of the
 * helper passed in. addReport copies each report field except id into a ContentValues keyed by
 * column name, then inserts it, and the database assigns the _id.
 */
package store;

import android.content.ContentValues;
import android.content.Context;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

/**
 * The break_in_report table: one row per photo taken after failed unlocks.
 */
public final class BreakInStore extends DatabaseWrapper {
    public ClipboardDbHelper writableHelper;

    public BreakInStore(Context context, ClipboardDbHelper dbHelper) {
        super(context, dbHelper);
        this.writableHelper = dbHelper;
    }

    /** Returns the new row id, or -1 when the insert fails. */
    public final long addReport(BreakInReport report) {
        ContentValues values = new ContentValues();
        values.put("file_path", report.filePath);
        values.put("timestamp", report.timestamp);
        values.put("trigger_reason", report.triggerReason);
        values.put("trigger_source", report.triggerSource);
        values.put("trigger_resource", report.triggerResource);
        return writableHelper.getWritableDatabase().insert("break_in_report", null, values);
    }

    /**
     * id is never written by addReport, and the row id it returns is not stored back into the
     * report.
     */
    public static final class BreakInReport {
        public long id;
        public String filePath;
        public long timestamp;
        public int triggerReason;
        public String triggerSource;
        public String triggerResource;
    }
}
