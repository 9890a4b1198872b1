package com.applovin.impl.sdk.nativeAd;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * The app's merged runnable under an SDK name. kind 1: the speed test's download phase failed
 * after its retries.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((NetworkSpeedTestPresenter.SpeedTestCallback) target).onDownloadFailed();
    }
}
