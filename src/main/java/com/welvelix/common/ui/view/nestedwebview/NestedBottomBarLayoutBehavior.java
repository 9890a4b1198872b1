package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.math.MathUtils;

import scrolling.NestedScrollHost;

/**
 * Slides the bottom bar between its resting place and fully below the parent as vertical nested
 * scrolls arrive.
 */
public class NestedBottomBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    public NestedBottomBarLayoutBehavior(Context context, AttributeSet attrs) {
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
        // bar is already partly pushed below the parent.
        if (nsv.contentHeight > nsv.viewHeight + 10.0F || child.getBottom() > coordinatorLayout.getHeight()) {
            return true;
        }

        return false;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // we allow the BottomBar to be translated <= scrolled Y
        int height = child.getHeight();
        int bottom = child.getBottom();
        // The bottom edge is clamped to [parent height, parent height + bar height]; for example,
        // with parent 1000 and bar 100 it stays within 1000..1100. consumed is left untouched, so
        // the target still scrolls by the full dy.
        int range = MathUtils.clamp(bottom + dy, coordinatorLayout.getHeight(), coordinatorLayout.getHeight() + height);
        child.offsetTopAndBottom(range - bottom);
    }

    public interface BottomBarScrollCallback {
    }
}
