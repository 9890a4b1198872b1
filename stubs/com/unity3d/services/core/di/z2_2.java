// Stand-in for the BidMachine MRAID renderer, an ad SDK piece (kept under the SDK name its caller uses): hands on the scripts the page was given.
package com.unity3d.services.core.di;

public final class z2_2 {
    public final Object value;
    public final int kind;

    public z2_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
