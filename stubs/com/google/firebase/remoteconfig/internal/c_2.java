// Stand-in for Firebase Remote Config's fetch handler constants (com.google.firebase.remoteconfig.internal, obfuscated c).
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    // Default minimum interval between fetches: 12 hours, in seconds.
    public static final long j = 43200L;
}
