/*
 * Stores Wi-Fi check results in wifi_security.db: wifi_record keeps one row per SSID with its
 * trust flag, check time, risk flag and risk text, and white_list keeps the trusted SSIDs. Every
 * method is synchronized on the instance, so reads and writes from different threads run one at a
 * time.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.WifiRecord;

/**
 * The Wi-Fi security database: the last check of each network, and the trusted networks.
 */
public class RecordDao extends SQLiteOpenHelper {
    public RecordDao(Context context) {
        super(context, "wifi_security.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE wifi_record (ssid TEXT PRIMARY KEY, trusted INTEGER, time INTEGER, risky INTEGER, risks TEXT)");
        db.execSQL("CREATE TABLE white_list (ssid TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Booleans are stored as 1 or 0, and record.key fills the ssid column.
     */
    private static ContentValues values(WifiRecord record) {
        ContentValues cv = new ContentValues();
        cv.put("ssid", record.key);
        cv.put("trusted", record.trusted ? 1 : 0);
        cv.put("time", record.time);
        cv.put("risky", record.risky ? 1 : 0);
        cv.put("risks", record.risks);
        return cv;
    }

    /**
     * True when a wifi_record row with this SSID exists; only the ssid column is fetched.
     */
    public synchronized boolean contains(String key) {
        try (Cursor c = getReadableDatabase().query("wifi_record", new String[]{"ssid"}, "ssid = ?", new String[]{key}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    public synchronized void insert(WifiRecord record) {
        // SQLiteDatabase.insert does not replace an existing row: a duplicate SSID makes it fail
        // and return -1, so an existing record must go through update.
        getWritableDatabase().insert("wifi_record", null, values(record));
    }

    public synchronized void update(WifiRecord record) {
        // Changes nothing when no row has this SSID.
        getWritableDatabase().update("wifi_record", values(record), "ssid = ?", new String[]{record.key});
    }

    public synchronized WifiRecord get(String key) {
        try (Cursor c = getReadableDatabase().query("wifi_record", new String[]{"trusted", "ssid", "time", "risky", "risks"}, "ssid = ?", new String[]{key}, null, null, null)) {
            // Column indexes follow the projection order: 0 trusted, 1 ssid, 2 time, 3 risky, 4
            // risks; any stored value other than 1 reads as false. Returns null when the SSID has
            // no row.
            return c.moveToFirst() ? new WifiRecord(c.getInt(0) == 1, c.getString(1), c.getLong(2), c.getInt(3) == 1, c.getString(4)) : null;
        }
    }

    public synchronized ArrayList<String> getWhiteList() {
        ArrayList<String> list = new ArrayList<>();
        // The last argument is the ORDER BY, so the list comes back sorted by SSID.
        try (Cursor c = getReadableDatabase().query("white_list", new String[]{"ssid"}, null, null, null, null, "ssid")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    public synchronized void addToWhiteList(String ssid) {
        ContentValues cv = new ContentValues();
        cv.put("ssid", ssid);
        // CONFLICT_IGNORE makes adding an SSID that is already listed a no-op instead of a
        // failure.
        getWritableDatabase().insertWithOnConflict("white_list", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public synchronized void removeFromWhiteList(String ssid) {
        getWritableDatabase().delete("white_list", "ssid = ?", new String[]{ssid});
    }
}
