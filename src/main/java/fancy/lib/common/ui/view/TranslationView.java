/*
 * Plays a four-step pointer animation over a tinted overlay: fade in, move down, squeeze and fade
 * out. Each animator's end listener starts the next one while isPlaying is true, and resets the
 * pointer after the last. A caller must therefore set isPlaying and start animators.get(0) itself,
 * because nothing here sets isPlaying to true. skip cancels every step and resets, and dismiss
 * also hides the overlay for good.
 */
package fancy.lib.common.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A guide overlay: a pointer that moves in, presses and moves out, one animator after the other
 * ({@link #animators}, started at index 0 by the guide). {@link #skip()} ends the play at once.
 */
public class TranslationView extends FrameLayout {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public int currentIndex = -1;
    public boolean isPlaying;
    public boolean showing = true;
    private final View pointer;

    public TranslationView(Context context) {
        this(context, null);
    }

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pointer is 48 dp: at density 2 that is 96 px, and the move step shifts it down by
        // twice that, 192 px.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        pointer = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xCCFFA000);
        pointer.setBackground(dot);
        pointer.setAlpha(0f);
        addView(pointer, new LayoutParams(size, size, android.view.Gravity.CENTER));

        animators.add(ObjectAnimator.ofFloat(pointer, View.ALPHA, 0f, 1f).setDuration(400));
        animators.add(ObjectAnimator.ofFloat(pointer, View.TRANSLATION_Y, 0f, size * 2f).setDuration(800));
        animators.add(ObjectAnimator.ofFloat(pointer, View.SCALE_X, 1f, 0.7f, 1f).setDuration(600));
        animators.add(ObjectAnimator.ofFloat(pointer, View.ALPHA, 1f, 0f).setDuration(400));
        for (int i = 0; i < animators.size(); i++) {
            final int next = i + 1;
            animators.get(i).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Animator.cancel also ends an animator, so this check is what keeps a
                    // cancelled step from starting the next one.
                    if (!isPlaying) {
                        return;
                    }
                    if (next < animators.size()) {
                        currentIndex = next;
                        animators.get(next).start();
                    } else {
                        reset();
                    }
                }
            });
        }
    }

    public void setShadowColor(int color) {
        setBackgroundColor(color);
    }

    /** Ends the play at once and puts the pointer back. */
    public void skip() {
        // Cleared before the cancels, so the end listeners they fire do not chain on.
        isPlaying = false;
        for (Animator animator : animators) {
            animator.cancel();
        }
        reset();
    }

    /**
     * Puts back each property the steps change (alpha, translation Y, scale X), so the next play
     * starts from a hidden, centred pointer.
     */
    private void reset() {
        isPlaying = false;
        currentIndex = -1;
        pointer.setAlpha(0f);
        pointer.setTranslationY(0f);
        pointer.setScaleX(1f);
    }

    public void dismiss() {
        skip();
        showing = false;
        setVisibility(GONE);
    }
}
