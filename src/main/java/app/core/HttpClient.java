/*
 * Declares overloaded send operations that take a URL, a URL string or an e01 request, with
 * optional RequestOptions, headers, a follow flag and a Callback. Two void overloads take an fs_2
 * or a RequestObserver instead. The two static helpers derive default arguments from a bitmask and
 * then delegate to the full five-argument overloads.
 */
package app.core;

import ads_mobile_sdk.e01;
import ads_mobile_sdk.fs_2;
import ads_mobile_sdk.hc1;
import ads_mobile_sdk.j5_2;
import ads_mobile_sdk.mm0;
import ads_mobile_sdk.zz1;

import async.Callback;
import callbacks.SuspendedCall;
import request.RequestOptions;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface HttpClient {

    void send(fs_2 listener);
    Object send(hc1 call);
    void send(RequestObserver observer);
    Object send(int count, long duration, j5_2 state);
    Object send(URL url, mm0 body, Callback callback) throws MalformedURLException;

    Object send(String url, Map headers, Callback callback);
    Object send(e01 request, RequestOptions options, zz1 listener);

    Object send(URL url, Callback callback);
    Object send(URL url, RequestOptions options, Map headers, boolean follow, Callback callback) throws MalformedURLException;

    Object send(e01 request, RequestOptions options, Map headers, boolean follow, Callback callback);

    // The bits of i select which arguments fall back to their defaults.
    static Object sendWithOptions(
            HttpClient client,
            e01 request,
            RequestOptions options,
            Map headers,
            Callback callback,
            int i
    ) {
        // For example, i = 6 sets bits 2 and 4, so options and headers both go as null, and follow
        // is true because bit 8 is clear. With i = 8 both are kept and follow is false.
        return client.send(request, (i & 2) != 0 ? null : options, (i & 4) != 0 ? null : headers, (i & 8) == 0, callback);
    }

    /**
     * Options are always null and follow is always false here. Only bit 4 of i matters: i = 4
     * drops the headers and i = 0 keeps them.
     */
    static Object sendWithDefaults(
            HttpClient client,
            URL url,
            Map headers,
            SuspendedCall callback,
            int i
    ) throws MalformedURLException {
        return client.send(url, null, (i & 4) != 0 ? null : headers, false, callback);
    }

}
