// Stand-in for an ExoPlayer UI piece inside an ad SDK (obfuscated com.google.android.exoplayer2.ui.b): its posted refresh does nothing (called members only).
package com.google.android.exoplayer2.ui;

public class b_2 {
    public void f(boolean animate) {
    }
}
