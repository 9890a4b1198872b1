package fancy.lib.common.taskresult.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The task result card that holds a native ad; with no ad fill it stays empty and hidden. */
public class AdsCardView extends FrameLayout {
    public AdsCardView(Context context) {
        this(context, null);
    }

    public AdsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Drops the ad views. */
    public void destroy() {
        removeAllViews();
        setVisibility(GONE);
    }
}
