package com.applovin.impl;

import android.view.View;

import fancy.clean.ui.view.PrimaryButton;

import featureui.PrimaryButtonDelayListener;
import featureui.PrimaryButtonShowListener;

/**
 * Kind 2, posted when the Home tab starts: the primary button's two waves start, the second half
 * a cycle behind the first. Kind 3, posted by the antivirus scan screen: runs that screen's next step.
 */
public final class he_2 implements Runnable {
    public final Object target;
    public final int kind;

    public he_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            PrimaryButton button = (PrimaryButton) target;
            button.waveImage1.setVisibility(View.VISIBLE);
            button.waveImage2.setVisibility(View.VISIBLE);
            button.firstAnimator = PrimaryButton.createWaveAnimator(button.waveImage1, 0);
            button.firstAnimator.addListener(new PrimaryButtonShowListener(button));
            button.firstAnimator.start();
            button.delayedAnimator = PrimaryButton.createWaveAnimator(button.waveImage2, 950);
            button.delayedAnimator.addListener(new PrimaryButtonDelayListener(button));
            button.delayedAnimator.start();
        } else if (kind == 3) {
            // The antivirus scan's next step, which the screen (a Runnable) runs itself.
            ((Runnable) target).run();
        }
    }
}
