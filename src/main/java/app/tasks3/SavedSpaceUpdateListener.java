/*
 * Per-frame listener for MoreFragment's saved-space count-up: scales the stored total by the
 * animator's current value between 0 and 1 and shows it formatted.
 */
package app.tasks3;

import android.animation.ValueAnimator;

import utils.SizeFormatter;

public final class SavedSpaceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MoreFragment fragment;
    public final long savedSpace;

    public SavedSpaceUpdateListener(MoreFragment moreFragment, long j) {
        this.fragment = moreFragment;
        this.savedSpace = j;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The long cast truncates the float product, so 0.5 of 1,001 shows 500.
        fragment.savedSpaceText.setText(SizeFormatter.formatSize(1, (long) (((Float) valueAnimator.getAnimatedValue()).floatValue() * savedSpace)));
    }
}
