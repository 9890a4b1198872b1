// Stand-in for an AppLovin SDK internal (com.applovin.impl, obfuscated k4: its web view handler); the SDK is not part of this build.
package com.applovin.impl;

import android.webkit.WebView;

public class k4_2 {

    public static void c(k4_2 target, WebView webView) {
    }

    public static void d(k4_2 target) {
    }
}
