package app.tasks3;

import android.view.View;

import utils.DensityUtils;

/**
 * Kind 0: the Home tab's side message collapses once the page is scrolled 100dp and expands again
 * above that.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ScrollChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeFragment fragment = (HomeFragment) target;
        boolean collapsed = scrollY >= DensityUtils.dpToPx(100);
        if (collapsed != oldScrollY >= DensityUtils.dpToPx(100)) {
            if (collapsed) {
                fragment.sideMessageView.collapse();
            } else {
                fragment.sideMessageView.expand();
            }
        }
    }
}
