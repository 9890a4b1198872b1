/*
 * Holds one value built lazily by i_2(1); MediaServiceFactory and ErrorReporterFactory read it as
 * a ConfigService.
 */
package com.moloco.sdk.service_locator;

import app.init.i_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {
   @NotNull
   public static final Lazy configProvider = LazyKt.lazy(new i_2(1));
}
