package fancy.lib.appmanager.model;

import lockedappinfo.AppPackageItem;

/** An installed app in the app manager, with what its tabs sort by. */
public class AppInfo extends AppPackageItem {
    /** Bytes used, or -2 when unknown. */
    public long size;
    public long installTime;

    public AppInfo(String packageName) {
        super(packageName);
    }
}
