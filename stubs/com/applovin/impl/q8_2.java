package com.applovin.impl;

import android.webkit.WebView;

/** Stand-in for an AppLovin SDK internal (web view task): only the member the app's merged lambdas call. It does nothing. */
public class q8_2 {
    public static void e(q8_2 owner, WebView webView) {
    }
}
