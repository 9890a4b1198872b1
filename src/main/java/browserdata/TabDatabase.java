/*
 * Wraps the tab table of the shared browser helper. queryTabs builds items through
 * TabCursorParser, and insertTab writes the new row id back into the item it was given. Updates
 * and deletes match rows by _id.
 */
package browserdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.browser.tabs.BrowserTabItem;
import app.dao.DatabaseWrapper;

import browserdb.TabCursorParser;

import java.util.ArrayList;

/**
 * The open tabs (tab table), oldest first.
 */
public final class TabDatabase extends DatabaseWrapper {

    public TabDatabase(Context context) {
        super(context, DatabaseFactory.getHelper(context));
    }

    public ArrayList<BrowserTabItem> queryTabs() {
        ArrayList<BrowserTabItem> tabs = new ArrayList<>();
        // Ordering by the autoincrement _id puts tabs in the order they were inserted.
        try (Cursor cursor = dbHelper.getReadableDatabase().query("tab", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                tabs.add(TabCursorParser.parseTab(cursor));
            }
        }
        return tabs;
    }

    /**
     * Stores a new tab and fills in its id.
     */
    public void insertTab(BrowserTabItem tab) {
        ContentValues values = new ContentValues();
        values.put("url", tab.url);
        values.put("title", tab.title);
        // Both times come from the tab's own timestamp, not the clock, so the caller must set it
        // first.
        values.put("create_time_utc", tab.timestamp);
        values.put("last_visit_time_utc", tab.timestamp);
        // SQLiteDatabase.insert gives -1 on failure, which then becomes the tab's id.
        tab.id = dbHelper.getWritableDatabase().insert("tab", null, values);
    }

    public void updateUrl(long tabId, String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        // Changing the url also counts as a visit, so the last visit time becomes now.
        values.put("last_visit_time_utc", System.currentTimeMillis());
        // An id with no row updates nothing and raises no error.
        dbHelper.getWritableDatabase().update("tab", values, "_id = ? ", new String[]{String.valueOf(tabId)});
    }

    public void deleteTab(long tabId) {
        // An id with no row deletes nothing.
        dbHelper.getWritableDatabase().delete("tab", "_id = ? ", new String[]{String.valueOf(tabId)});
    }
}
