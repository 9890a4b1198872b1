/*
 * Wraps a single BeforeAfterImageView that fills the frame, and passes reset and the debug flag on
 * to it.
 */
package fancy.lib.photocompress.ui.view.beforeafterlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the before/after image view of the photo compress preview. */
public class BeforeAfterCompareView extends FrameLayout {
    public final BeforeAfterImageView imageView;

    public BeforeAfterCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new BeforeAfterImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void reset() {
        imageView.reset();
    }

    /**
     * The flag is read only in onDraw, so the view is invalidated to show or hide the size text at
     * once.
     */
    public void setDebugMode(boolean debugMode) {
        imageView.debugMode = debugMode;
        imageView.invalidate();
    }
}
