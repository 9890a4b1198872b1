package com.applovin.impl.sdk.nativeAd;

import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

/**
 * The app's merged runnable in an SDK package: once the empty-folder clean result is shown, its
 * done button closes the screen.
 */
public final class CloseEmptyFolderScreenStep implements Runnable {
    public final CleanEmptyFolderActivity.AnimationEndListener action;

    public CloseEmptyFolderScreenStep(CleanEmptyFolderActivity.AnimationEndListener action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.activity.finish();
    }
}
