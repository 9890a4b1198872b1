// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (com.google.firebase.perf.network.FirebasePerfOkHttpClient): sends the call through OkHttp and records no metric.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
