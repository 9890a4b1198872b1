package space;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import common.AppContextHolder;

/** The space an installed app uses (code, data and cache), as the system's storage stats give it. */
public class SpaceHelper {
    /** The size of a package whose stats can't be read. */
    public static final long UNKNOWN = -2L;
    private static volatile SpaceHelper instance;

    public static SpaceHelper getInstance() {
        if (instance == null) {
            synchronized (SpaceHelper.class) {
                if (instance == null) {
                    instance = new SpaceHelper();
                }
            }
        }
        return instance;
    }

    /** Bytes used by the package, or {@link #UNKNOWN} without the usage-access permission or before API 26. */
    public long getUsedSpace(String packageName) {
        Context context = AppContextHolder.appContext;
        if (context == null || Build.VERSION.SDK_INT < 26) {
            return UNKNOWN;
        }
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
            return stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
