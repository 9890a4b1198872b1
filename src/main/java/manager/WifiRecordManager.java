/*
 * Lazily builds one shared holder of a RecordDao made on the application context, and reports
 * whether an SSID is on that DAO's white list.
 */
package manager;

import android.annotation.SuppressLint;
import android.content.Context;

import dao.RecordDao;

/**
 * Holds the one Wi-Fi security database of the process.
 */
public class WifiRecordManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile WifiRecordManager instance;
    public final RecordDao recordDao;

    public WifiRecordManager(Context context) {
        this.recordDao = new RecordDao(context.getApplicationContext());
    }

    public static WifiRecordManager getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the context passed on later calls is ignored.
        if (instance == null) {
            synchronized (WifiRecordManager.class) {
                if (instance == null) {
                    instance = new WifiRecordManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isTrusted(String ssid) {
        // A null SSID always gives false; the DAO is asked for the white list on each call.
        return ssid != null && recordDao.getWhiteList().contains(ssid);
    }
}
