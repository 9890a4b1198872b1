package com.applovin.impl;

/** Stand-in for an AppLovin SDK internal (com.applovin.impl, obfuscated q4): only the member the app's merged runnable calls. It does nothing. */
public class q4_2 {
    public static void u(q4_2 target) {
    }
}
