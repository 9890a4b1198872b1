/*
 * Static wrapper around PackageManager.getInstallSourceInfo, which throws NameNotFoundException
 * for a package that is not installed.
 */
package app.core;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;

public final class InstallSourceUtil {
    public static InstallSourceInfo getInstallSource(String packageName, PackageManager pm) throws PackageManager.NameNotFoundException {
        return pm.getInstallSourceInfo(packageName);
    }
}
