/*
 * Scans installed packages with their requested permissions. It builds an AppInfo list sorted by
 * sortKey and, as a side effect, stores per-group app counts on the PermissionItemList entries.
 * Each permission maps to a group id through PermissionController.getPermissionGroup, and that id
 * indexes both the counts array and groups. Packages that request no permissions are skipped, as
 * is this app.
 */
package permissionlogic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.appinfo.AppInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;

import ralveria.PermissionItemList;

/**
 * The installed apps that ask for permissions, by label, and in {@link #groups} how many of them
 * ask for each sensitive group.
 */
public final class PermissionAppLoader {
    public final Context context;
    public final PermissionItemList groups;

    public PermissionAppLoader(Context context) {
        this.context = context.getApplicationContext();
        this.groups = new PermissionItemList(this.context);
    }

    public ArrayList<AppInfo> loadApps() {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        // One slot per group; groups.get(i) has to be PermissionController's group i for the
        // counts to land on the right entry.
        int[] counts = new int[groups.size()];
        for (PackageInfo info : packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (info.requestedPermissions == null || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            HashSet<Integer> appGroups = new HashSet<>();
            for (String permission : info.requestedPermissions) {
                int group = PermissionController.getPermissionGroup(permission);
                // The set counts each app once per group: an app asking for both fine and coarse
                // location adds 1 to group 5, not 2.
                if (group >= 0 && appGroups.add(group)) {
                    counts[group]++;
                }
            }
            AppInfo app = new AppInfo(info.packageName);
            // Uses the package name as the label when there is no ApplicationInfo.
            app.setLabel(info.applicationInfo != null ? String.valueOf(info.applicationInfo.loadLabel(packageManager)) : info.packageName);
            apps.add(app);
        }
        for (int i = 0; i < counts.length; i++) {
            groups.get(i).count = counts[i];
        }
        apps.sort(Comparator.comparing(app -> app.sortKey));
        return apps;
    }
}
