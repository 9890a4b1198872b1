/*
 * A Runnable that, in its scroller mode, positions a track view, a thumb view and a popup label
 * inside the scroller's container view. It reads sizes, the thumb offset and a visibility flag
 * from the f_2 object and places each view through scroller.c. It asks the m_2 helper for the
 * RecyclerView and a text provider. The constructor used fixes the mode, so target always matches
 * the cast in run().
 */
package app.notification.tasks;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.math.MathUtils;

import contract.NotificationCleanMainView;

import fancy.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;

import gp.f_2;
import gp.i_2;
import gp.m_2;

import java.util.Objects;

import logging.Logger;

import presenter.BasePresenter;

public final class LayoutTask implements Runnable {
    public final Object target;
    // 0: main presenter, 1: lay out the fast scroller track, thumb and popup
    public final int mode;

    public LayoutTask(NotificationCleanMainPresenter notificationCleanMainPresenter, int ignored) {
        this.mode = 0;
        this.target = notificationCleanMainPresenter;
    }

    public LayoutTask(f_2 scroller) {
        this.mode = 1;
        this.target = scroller;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                BasePresenter presenter = (NotificationCleanMainPresenter) obj;
                Logger logger = NotificationCleanMainPresenter.logger;
                NotificationCleanMainView notificationCleanMainView = (NotificationCleanMainView) presenter.view;
                return;
            default:
                f_2 scroller = (f_2) obj;
                int trackWidth = scroller.e;
                int thumbHeight = scroller.g;
                View container = scroller.b;
                int thumbWidth = scroller.f;
                View thumbView = scroller.i;
                AppCompatTextView popupView = scroller.j;
                // The sizes and views above are read before scroller.f() runs. trackView, the flag
                // scroller.k and the offset scroller.l are read after it.
                scroller.f();
                View trackView = scroller.h;
                int popupVisibility = View.INVISIBLE;
                // When scroller.k is false, all three views are hidden and nothing is laid out.
                trackView.setVisibility(scroller.k ? View.VISIBLE : View.INVISIBLE);
                thumbView.setVisibility(scroller.k ? View.VISIBLE : View.INVISIBLE);
                if (!scroller.k) {
                    popupView.setVisibility(View.INVISIBLE);
                } else {
                    int layoutDirection = container.getLayoutDirection();
                    trackView.setLayoutDirection(layoutDirection);
                    thumbView.setLayoutDirection(layoutDirection);
                    popupView.setLayoutDirection(layoutDirection);
                    // A right-to-left layout puts the track, thumb and popup against the left
                    // padding. Otherwise they are placed against the right padding edge.
                    boolean isRtl = layoutDirection == 1;
                    int width = container.getWidth();
                    int height = container.getHeight();
                    Rect padding = scroller.a();
                    // Example: width 1080, right padding 16 and trackWidth 24 give trackLeft 1040,
                    // so the track spans 1040 to 1064. The bottom is kept at least trackTop, so a
                    // very short container gives a zero-height track instead of a negative one.
                    int trackLeft = isRtl ? padding.left : (width - padding.right) - trackWidth;
                    int trackTop = padding.top;
                    scroller.c(trackView, trackLeft, trackTop, trackLeft + trackWidth, Math.max(height - padding.bottom, trackTop));
                    int thumbLeft = isRtl ? padding.left : (width - padding.right) - thumbWidth;
                    // The thumb sits scroller.l below the top padding. Its height is fixed at
                    // thumbHeight and is not clamped to the container here.
                    int thumbTop = padding.top + scroller.l;
                    scroller.c(thumbView, thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbHeight + thumbTop);
                    m_2 helper = (m_2) scroller.c;
                    RecyclerView recyclerView = helper.a;
                    i_2 textProvider = helper.b;
                    // A provider set on the helper takes priority. Otherwise the adapter is used
                    // only if it implements i_2. With neither, str stays null and the popup is
                    // hidden.
                    if (textProvider == null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        textProvider = adapter instanceof i_2 ? (i_2) adapter : null;
                    }
                    String str = null;
                    if (textProvider != null) {
                        // Adapter position of the first visible child, or -1
                        int position;
                        if (recyclerView.getChildCount() == 0) {
                            position = -1;
                        } else {
                            View firstChild = recyclerView.getChildAt(0);
                            RecyclerView.LayoutManager layoutManager = helper.a();
                            position = layoutManager == null ? -1 : layoutManager.getPosition(firstChild);
                        }
                        // With -1, either because the RecyclerView has no children or because
                        // there is no layout manager, no text is requested, so the popup stays
                        // invisible.
                        if (position != -1) {
                            str = textProvider.a(position);
                        }
                    }
                    // TextUtils.isEmpty treats null and zero-length text the same, so the popup is
                    // shown only when there is actual text.
                    boolean isEmpty = TextUtils.isEmpty(str);
                    if (!isEmpty) {
                        popupVisibility = View.VISIBLE;
                    }
                    popupView.setVisibility(popupVisibility);
                    if (!isEmpty) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popupView.getLayoutParams();
                        // The popup is remeasured only when its text changes. Otherwise the
                        // measured size from the earlier pass is reused.
                        if (!Objects.equals(popupView.getText(), str)) {
                            popupView.setText(str);
                            // For the width, the space offered is the container width minus the
                            // thumb width, both side paddings and both side margins. For the
                            // height, it is the container height minus the top and bottom paddings
                            // and margins. Each is combined with the popup's own layout width or
                            // height.
                            popupView.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, 1073741824), thumbWidth + padding.left + padding.right + layoutParams.leftMargin + layoutParams.rightMargin, layoutParams.width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(height, 1073741824), padding.top + padding.bottom + layoutParams.topMargin + layoutParams.bottomMargin, layoutParams.height));
                        }
                        int measuredWidth = popupView.getMeasuredWidth();
                        int measuredHeight = popupView.getMeasuredHeight();
                        // In a left-to-right layout, the popup's right edge sits thumbWidth plus
                        // its right margin inside the right padding. For example, width 1080,
                        // padding 16, thumb 24, margin 8 and measured width 200 give popupLeft
                        // 832.
                        int popupLeft = isRtl ? padding.left + thumbWidth + layoutParams.leftMargin : (((width - padding.right) - thumbWidth) - layoutParams.rightMargin) - measuredWidth;
                        int gravity = layoutParams.gravity;
                        int horizontalGravity = gravity & 7;
                        // gravity & 7 chooses the upward shift: value 1 moves the popup up by half
                        // its height, value 5 by its full height, and any other value not at all.
                        int popupOffset = horizontalGravity != 1 ? horizontalGravity != 5 ? 0 : measuredHeight : measuredHeight / 2;
                        int verticalGravity = gravity & 112;
                        int anchorY;
                        // The vertical bits of gravity choose the anchor inside the thumb: 16 is
                        // the middle of its padded area, 80 is its bottom inner edge, and any
                        // other value is its top inner edge.
                        if (verticalGravity == 16) {
                            int paddingTop = thumbView.getPaddingTop();
                            anchorY = ((thumbHeight - paddingTop) - thumbView.getPaddingBottom()) / 2 + paddingTop;
                        } else if (verticalGravity != 80) {
                            anchorY = thumbView.getPaddingTop();
                        } else {
                            anchorY = thumbHeight - thumbView.getPaddingBottom();
                        }
                        // popupTop is clamped between the top padding plus top margin and the
                        // lowest position that keeps the popup above the bottom padding and
                        // margin. Example: thumbTop 300, anchorY 40 and offset 50 give 290. That
                        // value is kept when height 1920, no padding, bottom margin 16 and
                        // measured height 100 allow up to 1804.
                        int popupTop = MathUtils.clamp((thumbTop + anchorY) - popupOffset, padding.top + layoutParams.topMargin, ((height - padding.bottom) - layoutParams.bottomMargin) - measuredHeight);
                        scroller.c(popupView, popupLeft, popupTop, measuredWidth + popupLeft, popupTop + measuredHeight);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
