/*
 * Returns the SDK extension version reported for API level 31.
 */
package app.core;

import android.os.ext.SdkExtensions;

public final class Extension31Version {
   public static int getVersion() {
      return SdkExtensions.getExtensionVersion(31);
   }
}
