/*
 * Holds two static helpers, each forwarding straight to one Android platform setter: one on
 * ActivityOptions, one on an HttpEngine.Builder.
 */
package com.unity3d.ads.core.domain.attribution;

import android.app.ActivityOptions;
import android.net.http.HttpEngine;

public final class ActivityStorageConfigurator {
    public static void a(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }

    public static void b(HttpEngine.Builder builder, String str) {
        builder.setStoragePath(str);
    }
}
