/*
 * Reads the host column of one table. The public constructor uses desktop_mode, and the package
 * constructor lets a subclass point the same code at another table.
 */
package browserdata;

import android.content.Context;
import android.database.Cursor;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

import java.util.ArrayList;

/**
 * Hosts that have desktop mode switched on (desktop_mode table).
 */
public class DesktopModeDatabase extends DatabaseWrapper {
    public final String table;

    public DesktopModeDatabase(Context context, ClipboardDbHelper dbHelper) {
        this(context, dbHelper, "desktop_mode");
    }

    DesktopModeDatabase(Context context, ClipboardDbHelper dbHelper, String table) {
        super(context, dbHelper);
        this.table = table;
    }

    public ArrayList<String> queryHosts() {
        ArrayList<String> hosts = new ArrayList<>();
        // It returns every row's host in the order SQLite gives them, without filtering,
        // duplicates included; an empty table gives an empty list. Try-with-resources closes the
        // cursor even if reading fails.
        try (Cursor cursor = dbHelper.getReadableDatabase().query(table, new String[]{"host"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                hosts.add(cursor.getString(0));
            }
        }
        return hosts;
    }
}
