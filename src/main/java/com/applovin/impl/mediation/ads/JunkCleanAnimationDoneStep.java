package com.applovin.impl.mediation.ads;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

import mireria.DelayedAnimationEndListener;

/** A posted step whose action is chosen by kind; kind 2: the junk clean animation is over. */
public final class JunkCleanAnimationDoneStep implements Runnable {
    public final Object target;
    public final int kind;

    public JunkCleanAnimationDoneStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CleanJunkActivity activity = ((DelayedAnimationEndListener) target).activity;
            activity.animationDone = true;
            if (activity.cleanDone) {
                activity.showResult();
            }
        }
    }
}
