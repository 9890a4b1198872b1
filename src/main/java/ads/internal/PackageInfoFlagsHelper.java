/*
 * Builds a PackageInfoFlags value with no flags set, for PackageManager calls that take a flags
 * object.
 */
package ads.internal;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsHelper {
    public static PackageManager.PackageInfoFlags getPackageInfoFlagsNone() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
