// Stand-in for AppLovin's shaded copy of OkHttp (internal Util, obfuscated a): the factory of one listener hands
// every call that listener.
package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public final class Util {
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
