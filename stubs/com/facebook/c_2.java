// Stand-in for the Facebook SDK's global state (obfuscated com.facebook.c): the app id is unset until the SDK is set up.
package com.facebook;

public final class c_2 {
    public static volatile String applicationId;

    private c_2() {
    }

    public static String b() {
        return applicationId;
    }
}
