package com.facebook.login;

import fancy.clean.ui.view.AdvancedBottomFeaturesGridView;

/**
 * The Tools tab's bottom-grid listener; a tap reaches the fragment through field a.
 */
public final class n_2 implements AdvancedBottomFeaturesGridView.BottomFeaturesListener, Runnable {
    public final Object a;

    public n_2(Object a) {
        this.a = a;
    }

    /**
     * Posted by the antivirus scan's end step (app.remoteconfig.MultiTaskRunnable) with a
     * Runnable step as field a: runs it.
     */
    @Override
    public final void run() {
        ((Runnable) this.a).run();
    }
}
