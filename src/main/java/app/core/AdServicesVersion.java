/*
 * Returns the device's Ad Services SDK extension version from SdkExtensions.
 */
package app.core;

import android.os.ext.SdkExtensions;

public final class AdServicesVersion {
   public static int getVersion() {
      return SdkExtensions.getExtensionVersion(1000000);
   }
}
