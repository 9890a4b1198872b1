package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.math.MathUtils;

import scrolling.NestedScrollHost;

/**
 * Slides the top bar between its resting place and fully above the parent as vertical nested
 * scrolls arrive.
 */
public class NestedTopBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    public NestedTopBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // first let layout to its work
        parent.onLayoutChild(child, layoutDirection);
        return true;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // this will get called when user try to scroll the view, so let's start tracking the required nested scroll

        // vertical scroll axis
        if ((nestedScrollAxes & 2) == 0) {
            return false;
        }

        if (!(target instanceof NestedScrollHost)) {
            return false;
        }

        NestedScrollHost nsv = (NestedScrollHost) target;
        // Tracks the scroll only if the content is more than 10 px taller than the view, or if the
        // bar is already partly hidden above the top.
        if (nsv.contentHeight > nsv.viewHeight + 10.0F || child.getTop() < 0) {
            return true;
        }

        return false;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // we allow the TopBar to be translated <= scrolled Y
        int height = child.getHeight();
        int topY = child.getTop();
        // The top edge is clamped to [-height, 0]. With height 100, top 0 and dy 30, range is -30,
        // 30 px is consumed and the bar moves up 30.
        int range = MathUtils.clamp(topY - dy, -height, 0);
        // Reporting the movement as consumed leaves only the remainder of dy for the target to
        // scroll.
        consumed[1] = topY - range;
        child.offsetTopAndBottom(-consumed[1]);
    }

    public interface TopBarScrollCallback {
    }
}
