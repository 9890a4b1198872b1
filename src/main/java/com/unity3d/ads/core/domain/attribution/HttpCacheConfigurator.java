/*
 * Forwards a cache mode and maximum size unchanged to HttpEngine.Builder.setEnableHttpCache.
 */
package com.unity3d.ads.core.domain.attribution;

import android.net.http.HttpEngine;

public final class HttpCacheConfigurator {
    public static void b(HttpEngine.Builder builder, int i, long j) {
        builder.setEnableHttpCache(i, j);
    }
}
