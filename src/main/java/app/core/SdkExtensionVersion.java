/*
 * Static helper returning the device's SdkExtensions version for the fixed extension id 33.
 */
package app.core;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(33);
    }
}
