package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite helper: a subclass registers its tables in createSchema(), and each table
 * creates and migrates itself.
 */
public abstract class ClipboardDbHelper extends SQLiteOpenHelper {
    public final List<TableHelper> tables = new ArrayList<>();

    public ClipboardDbHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
        createSchema();
    }

    public abstract void createSchema();

    public final void addTable(TableHelper table) {
        tables.add(table);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (TableHelper table : tables) {
            table.createTables(database);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (TableHelper table : tables) {
            table.migrate(database, oldVersion);
        }
    }

    /** One table (with its indexes) of the database. */
    public abstract static class TableHelper {
        public abstract void createTables(SQLiteDatabase database);

        public abstract void migrate(SQLiteDatabase database, int oldVersion);
    }
}
