package fancy.lib.networktraffic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.view.View;

/** A row of segments, one of them selected. */
public class SegmentControl extends LinearLayout {
    public static int sFlag;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the clicked segment and clears the others. */
    public void selectSegment(View segment) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == segment);
        }
    }
}
