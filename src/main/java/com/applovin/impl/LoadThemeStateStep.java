package com.applovin.impl;

import fancy.clean.MainApplication;

import theme.ThemeHelper;

/** Start-up step run off the main thread; kind 2 loads the theme state. */
public final class LoadThemeStateStep implements Runnable {
    public final MainApplication application;
    public final int kind;

    public LoadThemeStateStep(MainApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ThemeHelper.state = ThemeHelper.loadState();
        }
    }
}
