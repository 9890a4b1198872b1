package com.applovin.impl.sdk.nativeAd;

import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

/**
 * The app's merged runnable under an SDK name: once the empty-folder clean result is shown, its
 * done button closes the screen.
 */
public final class g_2 implements Runnable {
    public final CleanEmptyFolderActivity.AnimationEndListener action;

    public g_2(CleanEmptyFolderActivity.AnimationEndListener action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.activity.finish();
    }
}
