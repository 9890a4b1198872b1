// Stand-in for Firebase Performance Monitoring's URL wrapper (com.google.firebase.perf.network.FirebasePerfUrlConnection): opens the URL itself and records no metric.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
