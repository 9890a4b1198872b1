package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.DensityUtils;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Offsets the close button and the claim text of ChristmasSaleActivity by the window insets.
public final class WindowInsetsApplier implements OnApplyWindowInsetsListener {
    public final ChristmasSaleActivity activity;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final int topOffset;

    public WindowInsetsApplier(ChristmasSaleActivity activity, ConstraintLayout.LayoutParams layoutParams, int topOffset) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.topOffset = topOffset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int unusedIntValue = ChristmasSaleActivity.unusedIntValue;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top margin is systemBars.top plus topOffset; e.g. an inset of 24 px and topOffset 16 give
        // a 40 px margin.
        layoutParams.topMargin = systemBars.top + topOffset;
        // Setting the params again makes the view pick up the changed margin.
        activity.closeButton.setLayoutParams(layoutParams);
        // Bottom padding is systemBars.bottom plus 20 dp converted to pixels for the device density.
        activity.claimText.setPadding(0, 0, 0, systemBars.bottom + DensityUtils.dpToPx(20.0F));
        return WindowInsetsCompat.CONSUMED;
    }
}
