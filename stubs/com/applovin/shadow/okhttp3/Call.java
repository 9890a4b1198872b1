// Stand-in for AppLovin's shaded copy of OkHttp (com.applovin.shadow.okhttp3.Call): a type only.
package com.applovin.shadow.okhttp3;

public interface Call {
}
