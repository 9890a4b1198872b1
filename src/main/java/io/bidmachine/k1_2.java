/*
 * Callback for a tracking request whose failures go to l1_2.e with the URL list, the tracking info
 * and the Error event's action value; success does nothing.
 */
package io.bidmachine;

import core.Request;

import errors.AdError;

import java.util.ArrayList;
import java.util.List;

import tracking.TrackingInfo;

public final class k1_2 implements Request.Callback {

    public final List a;
    public final TrackingInfo b;

    public k1_2(ArrayList urls, TrackingInfo reporter) {
        this.a = urls;
        this.b = reporter;
    }

    @Override
    public final void onFailure(Object result) {
        final AdError error = (AdError) result;
        // A null error becomes a generic "Failed to track URL" error before it is reported.
        l1_2.e(a, b, TrackEventType.Error.getActionValue(), error != null ? error : AdError.withMessage("Failed to track URL"));
    }

    @Override
    public final void onSuccess(Object result) {
        final String url = (String) result;
    }

}
