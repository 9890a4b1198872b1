/*
 * Callback for a tracking request. On failure it hands the URL list, the tracking info and the
 * event type's action value to l1_2.e, and on success it does nothing.
 */
package io.bidmachine;

import core.Request;

import errors.AdError;

import java.util.ArrayList;
import java.util.List;

import tracking.TrackingInfo;

public final class j1_2 implements Request.Callback {

    public final List a;
    public final TrackingInfo b;
    public final TrackEventType c;

    public j1_2(ArrayList urls, TrackingInfo reporter, TrackEventType eventType) {
        this.a = urls;
        this.b = reporter;
        this.c = eventType;
    }

    @Override
    public final void onFailure(Object result) {
        final AdError error = (AdError) result;
        // A null error is replaced with a generic "Failed to track URL" error, so l1_2.e always
        // receives an AdError.
        l1_2.e(a, b, c.getActionValue(), error != null ? error : AdError.withMessage("Failed to track URL"));
    }

    @Override
    public final void onSuccess(Object result) {
        final String url = (String) result;
    }

}
