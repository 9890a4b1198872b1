package com.applovin.impl.sdk.nativeAd;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import app.ui.sheetcallbacks.ResultCallback;

/** The app's merged lambda in an SDK package: hands the photo viewer's result on to its caller's callback. */
public final class PhotoViewResultListener implements FragmentResultListener {
    public final ResultCallback callback;

    public PhotoViewResultListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        callback.onResult(result);
    }
}
