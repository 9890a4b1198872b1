// Stand-in for the Facebook SDK's feature manager (obfuscated com.facebook.internal.k): only the callback type the app names, told whether a feature is on.
package com.facebook.internal;

public final class k_2 {
    private k_2() {
    }

    /** A feature check's callback. */
    public interface a_2 {
        void d(boolean enabled);
    }
}
