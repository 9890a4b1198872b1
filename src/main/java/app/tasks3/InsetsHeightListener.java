/*
 * Window-insets listener that sets MoreFragment's header height to its base height plus the top of
 * the insets selected by mask 519.
 */
package app.tasks3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsHeightListener implements OnApplyWindowInsetsListener {
    public final int baseHeight;
    public final MoreFragment fragment;
    public final LinearLayout.LayoutParams params;

    public InsetsHeightListener(MoreFragment moreFragment, LinearLayout.LayoutParams layoutParams, int baseHeight) {
        this.fragment = moreFragment;
        this.params = layoutParams;
        this.baseHeight = baseHeight;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Header grows by the top inset on top of its base height
        int i = insets.getInsets(519).top;
        LinearLayout.LayoutParams layoutParams = this.params;
        // The base is captured once by the caller, so repeated dispatches don't stack: a base of
        // 200 px and a top inset of 60 gives 260 every time.
        layoutParams.height = i + baseHeight;
        fragment.headerLayout.setLayoutParams(layoutParams);
        return insets;
    }
}
