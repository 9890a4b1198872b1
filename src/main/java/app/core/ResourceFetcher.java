/*
 * Fetch contract with four overloads: lw0 params with a Uri or a query string, or a string key
 * with a RequestSpec or with Params; the last overload takes rv0 instead of a Continuation.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.rv0;

import android.net.Uri;

import async.Continuation;
import manager.Params;

public interface ResourceFetcher {
    Object fetch(lw0 params, Uri uri, Continuation continuation);

    Object fetch(lw0 params, String query, Continuation continuation);

    Object fetch(String key, RequestSpec value, Continuation continuation);

    Object fetch(String key, Params value, rv0 continuation);
}
