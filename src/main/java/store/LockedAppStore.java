package store;

import android.content.Context;
import android.database.Cursor;

import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;

import logging.Logger;

/**
 * The locked_app table: one row per locked package, with its disguise-lock flag.
 */
public final class LockedAppStore extends DatabaseWrapper {
    public static final Logger LOG = Logger.forClass(LockedAppStore.class);

    public LockedAppStore(Context context, ClipboardDbHelper dbHelper) {
        super(context, dbHelper);
    }

    /** The caller closes the cursor. */
    public final Cursor queryLockedApps() {
        return dbHelper.getReadableDatabase().query("locked_app", null, null, null, null, null, null);
    }
}
