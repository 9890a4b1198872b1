package scrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * A page view inside a CoordinatorLayout: its vertical drags go to the parent as nested scrolls,
 * so the top and bottom bar behaviors can slide their bars, and it keeps its content and view
 * heights (px) for them.
 */
public class NestedScrollHost extends WebView {
    public float contentHeight;
    public float viewHeight;
    private int lastY;
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];

    public NestedScrollHost(Context context) {
        this(context, null);
    }

    public NestedScrollHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
        viewHeight = getHeight();
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                dispatchNestedPreScroll(0, lastY - y, consumed, offset);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
