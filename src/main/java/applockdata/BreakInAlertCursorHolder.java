/*
 * Wraps a cursor over break-in report rows and looks up the four column indexes once in the
 * constructor, so each getter reads the current row by index. The move methods, the count and
 * close pass straight through to the cursor. Every getter reads whichever row the last move left
 * the cursor on.
 */
package applockdata;

import android.database.Cursor;

/**
 * A cursor over break_in_report rows, with the column indexes the list reads.
 */
public final class BreakInAlertCursorHolder {
    public final Cursor cursor;
    public final int idColumnIndex;
    public final int pathColumnIndex;
    public final int timestampColumnIndex;
    public final int resourceColumnIndex;

    public BreakInAlertCursorHolder(Cursor cursor) {
        this.cursor = cursor;
        idColumnIndex = cursor.getColumnIndex("_id");
        pathColumnIndex = cursor.getColumnIndex("file_path");
        timestampColumnIndex = cursor.getColumnIndex("timestamp");
        resourceColumnIndex = cursor.getColumnIndex("trigger_resource");
    }

    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    public int getCount() {
        return cursor.getCount();
    }

    public Long getId() {
        return cursor.getLong(idColumnIndex);
    }

    public String getPath() {
        return cursor.getString(pathColumnIndex);
    }

    /**
     * Read as a long in milliseconds, which is the form DateUtils.formatDateTime takes in the
     * adapter.
     */
    public long getTimestamp() {
        return cursor.getLong(timestampColumnIndex);
    }

    public String getResource() {
        return cursor.getString(resourceColumnIndex);
    }

    public void close() {
        cursor.close();
    }
}
