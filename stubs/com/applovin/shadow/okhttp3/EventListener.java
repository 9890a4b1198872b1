// Stand-in for AppLovin's shaded copy of OkHttp (com.applovin.shadow.okhttp3.EventListener): called members only.
package com.applovin.shadow.okhttp3;

public abstract class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
