/*
 * Returns ResolveInfoFlags with no bits set, for PackageManager queries from API 33.
 */
package app.core;

import android.content.pm.PackageManager;

public final class ResolveFlagsUtil {
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
