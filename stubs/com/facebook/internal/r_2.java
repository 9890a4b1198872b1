// Stand-in for the Facebook SDK's app settings manager (obfuscated com.facebook.internal.r): no settings server, so nothing is fetched.
package com.facebook.internal;

public final class r_2 {
    private r_2() {
    }

    /** The app's settings from the server, or null when none were fetched. */
    public static o_2 k(String applicationId, boolean forceRequery) {
        return null;
    }
}
