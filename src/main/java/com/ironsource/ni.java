package com.ironsource;

import android.view.View;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import fancyclean.security.battery.phonemaster.R;

/** The compress result summary is in place: the list of results shows under it. */
public final class ni implements Runnable {
    public final VideoCompressingActivity activity;

    public ni(VideoCompressingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.rv_compress_results).setVisibility(View.VISIBLE);
    }
}
