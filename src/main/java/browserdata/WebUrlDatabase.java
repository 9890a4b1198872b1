package browserdata;

import android.content.Context;
import android.database.Cursor;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

import fancy.lib.securebrowser.model.BookmarkInfo;

/**
 * The bookmarks (web_url table).
 */
public final class WebUrlDatabase extends DatabaseWrapper {

    public WebUrlDatabase(Context context, ClipboardDbHelper dbHelper) {
        super(context, dbHelper);
    }

    /**
     * Reads the row at the cursor; the cursor holds the columns _id, url, title, create_time_utc
     * and last_visit_time_utc.
     */
    public static BookmarkInfo fromCursor(Cursor cursor) {
        BookmarkInfo info = new BookmarkInfo();
        info.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        info.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        info.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        info.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time_utc"));
        info.lastVisitTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_visit_time_utc"));
        return info;
    }

    /**
     * The newest bookmark with this url, or null.
     */
    public BookmarkInfo findBookmark(String url) {
        try (Cursor cursor = dbHelper.getReadableDatabase().query("web_url", null, "url = ?", new String[]{url},
                null, null, "create_time_utc DESC", "1")) {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        }
    }
}
