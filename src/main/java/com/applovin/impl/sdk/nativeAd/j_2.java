package com.applovin.impl.sdk.nativeAd;

import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import operators.FilterStream;

/**
 * The app's merged lambda under an SDK name. Kind 5: typed urls of the browser's url editor go on
 * only while a view is attached to take the history they match.
 */
public final class j_2 implements FilterStream.Condition<Object> {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 5) {
            return ((WebBrowserEditUrlPresenter) target).view != null;
        }
        throw new IllegalStateException("j_2 kind " + kind);
    }
}
