// Stand-in for the Facebook SDK's fetched app settings (obfuscated com.facebook.internal.o): called members only.
package com.facebook.internal;

public final class o_2 {
    public final Object n;

    public o_2(Object n) {
        this.n = n;
    }
}
