package scanner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cache folders of each installed app, by package name. */
public final class AppCachePaths {
    public static final Map<String, List<String>> byPackage = new ConcurrentHashMap<>();

    private AppCachePaths() {
    }

    /** Lists the external cache folder of every installed app that has one. */
    public static void refresh(Context context) {
        byPackage.clear();
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            File cache = new File(data, app.packageName + "/cache");
            if (cache.isDirectory()) {
                byPackage.put(app.packageName, new ArrayList<>(Collections.singletonList(cache.getAbsolutePath())));
            }
        }
    }
}
