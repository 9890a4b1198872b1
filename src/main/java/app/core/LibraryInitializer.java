/*
 * Abstract CacheMarker whose class initialization runs cl0.a() once, before any subclass is used.
 */
package app.core;

import ads_mobile_sdk.cl0;

public abstract class LibraryInitializer implements CacheMarker {
  static {
    cl0.a();
  }
}
