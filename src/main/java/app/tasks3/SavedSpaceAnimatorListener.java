/*
 * When the count-up animation ends, writes the exact saved-space total to the fragment's text, so
 * the last value shown matches the stored sum even if the final animated frame rounded
 * differently.
 */
package app.tasks3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import utils.SizeFormatter;

public final class SavedSpaceAnimatorListener extends AnimatorListenerAdapter {
    public final MoreFragment fragment;
    public final long savedSpace;

    public SavedSpaceAnimatorListener(MoreFragment moreFragment, long j) {
        this.fragment = moreFragment;
        this.savedSpace = j;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        fragment.savedSpaceText.setText(SizeFormatter.formatSize(1, savedSpace));
    }
}
