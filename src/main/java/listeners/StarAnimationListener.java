/*
 * Acts as an animator update listener with two uses. Kind 0 copies an Integer animated value into
 * a RateStarsDialog's rating bar. Any other kind spreads a Float value between 0 and 255 across a
 * ShiningStarView's stars and redraws it.
 */
package listeners;

import android.animation.ValueAnimator;
import android.widget.RatingBar;

import com.welvelix.common.ui.dialog.RateStarsDialog;

import fancy.lib.notificationclean.ui.view.ShiningStarView;

public final class StarAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public StarAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                RateStarsDialog dialog = (RateStarsDialog) target;

                // See if dialog is still there
                RatingBar ratingBar = dialog.ratingBar;
                if (ratingBar != null) {
                    // The animator must produce Integers here, because a float animator would fail
                    // this cast.
                    ratingBar.setRating((Integer) animation.getAnimatedValue());
                }
                break;
            default:
                ShiningStarView view = (ShiningStarView) target;

                // Stars alternate between fading in and fading out
                boolean isFirst = true;
                for (ShiningStarView.Star item : view.stars) {
                    if (!isFirst) {
                        // With a value of 51, odd-indexed stars get progress 0.2 and alpha 51,
                        // while even-indexed ones get 0.8 and 204, so neighbours move in opposite
                        // directions.
                        item.progress = (Float) animation.getAnimatedValue() / 255.0f;
                        item.alpha = (Float) animation.getAnimatedValue();
                    } else {
                        item.progress = 1.0f - (Float) animation.getAnimatedValue() / 255.0f;
                        item.alpha = 255.0f - (Float) animation.getAnimatedValue();
                    }
                    isFirst = !isFirst;
                }
                // postInvalidate lets the redraw be requested from any thread.
                view.postInvalidate();
                break;
        }
    }
}
