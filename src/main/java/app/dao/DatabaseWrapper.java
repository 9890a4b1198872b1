package app.dao;

import android.content.Context;

import app.database.ClipboardDbHelper;

/**
 * Base of the table stores: holds the context and the database helper they read and write through.
 */
public class DatabaseWrapper {
    public final Context context;
    public final ClipboardDbHelper dbHelper;

    public DatabaseWrapper(Context context, ClipboardDbHelper dbHelper) {
        this.context = context.getApplicationContext();
        this.dbHelper = dbHelper;
    }
}
