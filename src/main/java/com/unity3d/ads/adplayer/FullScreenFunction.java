/*
 * One-argument function with no stored target, so only the argument varies between calls. Kind 0
 * casts it for FullScreenWebViewDisplay.Q3, every other kind casts it for Wj.a, and the result is
 * returned.
 */
package com.unity3d.ads.adplayer;

import androidx.activity.t_2;

import com.inmobi.media.I2;
import com.inmobi.media.Wj;

import ia0.l;

public final class FullScreenFunction implements l {
    public final int kind;

    public FullScreenFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FullScreenWebViewDisplay.Q3((t_2) obj);
            default:
                return Wj.a((I2) obj);
        }
    }
}
