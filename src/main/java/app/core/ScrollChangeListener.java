/*
 * Scroll listener that, on each scroll change of the observed view tree, calls bj1.a with all
 * seven values captured at construction. The fields are final, so every call sees the same view,
 * owner, tag, layout params, offset, positioner and window manager. Any change between calls has
 * to happen inside those objects, for example by mutating the shared layout params.
 */
package app.core;

import ads_mobile_sdk.bj1;
import ads_mobile_sdk.lw0;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final View view;

    public final lw0 owner;

    public final String tag;

    public final WindowManager.LayoutParams layoutParams;

    public final int offset;

    public final bj1 positioner;

    public final WindowManager windowManager;

    public ScrollChangeListener(FrameLayout frameLayout, lw0 owner, String tag, WindowManager.LayoutParams layoutParams, int offset, bj1 positioner, WindowManager windowManager) {
        // The FrameLayout is stored only under the View type, since bj1.a receives it as a plain
        // view.
        this.view = frameLayout;
        this.owner = owner;
        this.tag = tag;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.positioner = positioner;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        bj1.a(this.view, this.owner, this.tag, this.layoutParams, this.offset, this.positioner, this.windowManager);
    }
}
