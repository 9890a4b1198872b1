package com.applovin.impl.sdk.nativeAd;

import contract.EditUrlView;

import fancy.lib.securebrowser.model.HistoryInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import java.util.List;

import observers.CallbackObserver;

/**
 * The app's lambda in an SDK package: the url editor's matching history reaches its view (on the
 * main thread), if one is still attached.
 */
public final class ShowHistoryConsumer implements CallbackObserver.Consumer<Object> {
    public final WebBrowserEditUrlPresenter presenter;

    public ShowHistoryConsumer(WebBrowserEditUrlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        EditUrlView view = (EditUrlView) presenter.view;
        if (view != null) {
            view.showHistory((List<HistoryInfo>) value);
        }
    }
}
