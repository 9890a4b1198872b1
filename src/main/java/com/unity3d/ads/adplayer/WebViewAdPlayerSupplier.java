/*
 * Stateless supplier whose invoke() returns the result of WebViewAdPlayer.h().
 */
package com.unity3d.ads.adplayer;

import ia0.a_2;

public final class WebViewAdPlayerSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return WebViewAdPlayer.h();
    }
}
