/*
 * Ad container that resizes itself after another view's layout changes. Its LayoutListener, when
 * registered on an observed view, sets the container's width to that view's width and its height
 * to the view's height times a fixed ratio, skipping repeat sizes and holding the container only
 * weakly.
 */
package app.ads.omsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.util.AdContainerView;

import java.lang.ref.WeakReference;

public final class ViewWidthLocker extends AdContainerView {
    public LayoutListener layoutListener;

    public ViewWidthLocker(Context context) {
        super(context);
    }

    // Resizes the locker whenever the observed view changes size.
    public static final class LayoutListener implements View.OnLayoutChangeListener {
        /**
         * Multiplier applied to the observed height, not the width, by the calculation below.
         */
        public final float aspectRatio;
        public final WeakReference viewRef;
        /**
         * Start at 0, so a first layout of zero width and height is ignored.
         */
        public int lastWidth;
        public int lastHeight;
        public WeakReference sourceRef;

        public LayoutListener(ViewWidthLocker viewWidthLocker, float aspectRatio) {
            this.aspectRatio = aspectRatio;
            this.viewRef = new WeakReference(viewWidthLocker);
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (view == null) {
                return;
            }
            int width = right - left;
            int height = bottom - top;
            if (width == this.lastWidth && height == this.lastHeight) {
                return;
            }
            // Weakly held; once the container is collected, changes are ignored and the new size
            // is not recorded.
            View target = (View) this.viewRef.get();
            if (target == null) {
                return;
            }
            this.lastWidth = width;
            this.lastHeight = height;
            // Reduces to height times aspectRatio: width 300, height 200, ratio 0.5 gives
            // 200*300*0.5/300 = 100. A zero width gives 0/0, NaN, which the int cast turns into 0.
            float newHeight = height * width * this.aspectRatio / width;
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // setLayoutParams requests layout itself, so no extra requestLayout is made on this
            // path.
            if (layoutParams == null) {
                target.setLayoutParams(new ViewGroup.LayoutParams(width, (int) newHeight));
                return;
            }
            // Existing params are edited in place, hence the explicit requestLayout.
            layoutParams.width = width;
            layoutParams.height = (int) newHeight;
            target.requestLayout();
        }
    }
}
