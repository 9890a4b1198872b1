/*
 * Reads the MediaConfig from the shared ConfigService, passing MediaConfigDefaults.DEFAULT as the
 * second argument to getConfig.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigDefaults;

import kotlin.jvm.functions.Function0;

public final class MediaServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      ConfigService config = (ConfigService)ConfigHolder.configProvider.getValue();
      Object mediaConfig = config.getConfig(MediaConfig.class, MediaConfigDefaults.DEFAULT);
      // getConfig returns Object, so this cast throws ClassCastException if the stored value is
      // not a MediaConfig.
      return (MediaConfig)mediaConfig;
   }
}
