/*
 * Turns the current row of a tab-table cursor into a BrowserTabItem, looking each column up by
 * name; create_time_utc becomes the tab's timestamp.
 */
package browserdb;

import android.database.Cursor;

import app.browser.tabs.BrowserTabItem;

/**
 * Reads a row of the tab table.
 */
public final class TabCursorParser {

    /**
     * Private, so the class is only used through its static method.
     */
    private TabCursorParser() {
    }

    public static BrowserTabItem parseTab(Cursor cursor) {
        BrowserTabItem tab = new BrowserTabItem();
        tab.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        tab.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        tab.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        tab.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("create_time_utc"));
        return tab;
    }
}
