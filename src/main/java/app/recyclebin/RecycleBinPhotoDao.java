/*
 * Stores recycle-bin photo records in the photo_recycle_bin table and turns query rows back into
 * RecycleBinPhoto objects. insertPhoto maps the photo's fields to columns and inserts the row
 * through the helper's writable database. toRecycleBinPhoto reads the same columns, plus _id, from
 * a cursor already positioned on a row.
 */
package app.recyclebin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

public final class RecycleBinPhotoDao extends DatabaseWrapper {

    public RecycleBinPhotoDao(Context context, ClipboardDbHelper dbHelper) {
        super(context, dbHelper);
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails. A source_path or uuid
     * already in the table breaks its UNIQUE constraint and gives -1. _id is left out so that
     * AUTOINCREMENT assigns it.
     */
    public final long insertPhoto(RecycleBinPhoto photo) {
        ContentValues values = new ContentValues();
        values.put("source_path", photo.sourcePath);
        values.put("uuid", photo.uuid);
        values.put("deleted_time", photo.deletedTime);
        values.put("width", photo.width);
        values.put("height", photo.height);
        values.put("size", photo.size);
        values.put("date_taken", photo.dateTaken);
        return ((ClipboardDbHelper) dbHelper).getWritableDatabase().insert("photo_recycle_bin", null, values);
    }

    /**
     * Indexes are looked up by name on each call, so the cursor must include all eight columns;
     * getColumnIndex gives -1 for a missing one. Rows that existed before the version-2 migration
     * read back width, height, size and date_taken as 0.
     */
    public static RecycleBinPhoto toRecycleBinPhoto(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("_id");
        int sourcePathIndex = cursor.getColumnIndex("source_path");
        int uuidIndex = cursor.getColumnIndex("uuid");
        int deletedTimeIndex = cursor.getColumnIndex("deleted_time");
        int widthIndex = cursor.getColumnIndex("width");
        int heightIndex = cursor.getColumnIndex("height");
        int sizeIndex = cursor.getColumnIndex("size");
        int dateTakenIndex = cursor.getColumnIndex("date_taken");
        return new RecycleBinPhoto(cursor.getLong(idIndex), cursor.getString(sourcePathIndex),
                cursor.getString(uuidIndex), cursor.getLong(deletedTimeIndex),
                cursor.getInt(widthIndex), cursor.getInt(heightIndex),
                cursor.getLong(sizeIndex), cursor.getLong(dateTakenIndex));
    }
}
