package com.applovin.impl.sdk.nativeAd;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * The app's merged runnable in an SDK package. kind 1: the speed test's download phase failed
 * after its retries.
 */
public final class DownloadTestFailedStep implements Runnable {
    public final Object target;
    public final int kind;

    public DownloadTestFailedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((NetworkSpeedTestPresenter.SpeedTestCallback) target).onDownloadFailed();
    }
}
