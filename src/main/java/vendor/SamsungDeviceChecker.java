/*
 * Reports whether Build.MANUFACTURER equals "samsung", ignoring letter case.
 */
package vendor;

import android.os.Build;

public final class SamsungDeviceChecker {
    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
