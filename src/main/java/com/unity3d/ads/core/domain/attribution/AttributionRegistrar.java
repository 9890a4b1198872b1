/*
 * Holds two static helpers that forward to Android platform calls. One registers an attribution
 * source with the MeasurementManager; the other adds public key pins to an HttpEngine.Builder.
 */
package com.unity3d.ads.core.domain.attribution;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.net.http.HttpEngine;
import android.os.OutcomeReceiver;

import java.time.Instant;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AttributionRegistrar {
    public static void a(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // The input event argument is always passed as null.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }

    public static void b(HttpEngine.Builder builder, String str, Set set, boolean includeSubdomains, Instant instant) {
        builder.addPublicKeyPins(str, set, includeSubdomains, instant);
    }
}
