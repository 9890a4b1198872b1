/*
 * After each layout change, decides whether the playback controls fit in full or must switch to
 * minimal mode. It compares the root view's inner size with the space the controls need. Work that
 * follows from the decision is posted to the view, so it runs after the current layout pass. It is
 * posted only when the mode flips or, in full mode, when the width changed.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.wj_2;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ControlsLayoutManager host;

    public LayoutChangeListener(ControlsLayoutManager host) {
        this.host = host;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ControlsLayoutManager self = host;
        View root = self.controlView;
        int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
        int heightWithMargins = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();

        View center = self.centerControls;
        int centerWidth = ControlsLayoutManager.getWidthWithMargins(center);
        int centerHorizontalPadding;
        if (center != null) {
            centerHorizontalPadding = center.getPaddingLeft() + center.getPaddingRight();
        } else {
            centerHorizontalPadding = 0;
        }
        // Center width and height include margins but not the view's own padding. A missing center
        // view counts as 0 in both directions.
        centerWidth -= centerHorizontalPadding;
        int centerHeight;
        if (center == null) {
            centerHeight = 0;
        } else {
            centerHeight = center.getHeight();
            ViewGroup.LayoutParams layoutParams = center.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                centerHeight += params.topMargin + params.bottomMargin;
            }
        }
        int centerVerticalPadding;
        if (center != null) {
            centerVerticalPadding = center.getPaddingTop() + center.getPaddingBottom();
        } else {
            centerVerticalPadding = 0;
        }
        centerHeight -= centerVerticalPadding;

        int timeWidth = ControlsLayoutManager.getWidthWithMargins(self.timeView);
        // The needed width is the larger of the center block and the overflow button plus the time
        // view. For example, a center of 560 against 48 + 200 = 248 gives 560.
        int widthWithMargins = Math.max(centerWidth, ControlsLayoutManager.getWidthWithMargins(self.overflowShowButton) + timeWidth);

        View bottomBar = self.bottomBar;
        int bottomBarHeight;
        if (bottomBar == null) {
            bottomBarHeight = 0;
        } else {
            bottomBarHeight = bottomBar.getHeight();
            ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                bottomBarHeight += params.topMargin + params.bottomMargin;
            }
        }

        // Use the compact layout when the full controls no longer fit.
        boolean lastOverflowHidden = !(availableWidth > widthWithMargins
                && heightWithMargins > bottomBarHeight * 2 + centerHeight);

        // Example: width 1000 > 560 and height 600 > 2 * 100 + 300 keeps full mode. With a height
        // of 450 the second test fails, so minimal mode is chosen.
        if (self.minimalMode != lastOverflowHidden) {
            self.minimalMode = lastOverflowHidden;
            v.post(new com.ironsource.lifecycle.d_2(self, 2));
        }

        boolean widthChanged = (right - left) != (oldRight - oldLeft);
        if (!self.minimalMode && widthChanged) {
            v.post(new wj_2(self, 1));
        }
    }
}
