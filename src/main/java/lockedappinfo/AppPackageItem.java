package lockedappinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * An installed app by package name. Two items are equal when their package names are.
 */
public class AppPackageItem {
    public final String packageName;
    public String label;

    public AppPackageItem(String packageName) {
        this.packageName = packageName;
    }

    /** Loads the app's label once; a package that is not installed keeps its package name. */
    public final void loadLabel(Context context) {
        if (label != null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            label = String.valueOf(info.loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            label = packageName;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppPackageItem && packageName.equals(((AppPackageItem) other).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
