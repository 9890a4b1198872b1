package com.applovin.mediation.nativeAds.adPlacer;

import android.view.View;

import java.util.function.Consumer;

import jalrivia.ui.JalriViaPreviewFragment;

/** The app's merged lambda in an SDK package. Kind 1: the preview's before/after pair is shown, so its controls work again. */
public final class PreviewPairLoadedConsumer implements Consumer<Boolean> {
    public final Object target;
    public final int kind;

    public PreviewPairLoadedConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean loaded) {
        JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.qualitySeekBar.setEnabled(Boolean.TRUE.equals(loaded));
        fragment.recyclerView.setIsInteractive(true);
    }
}
