package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.typeface.d_2;

import utils.DensityUtils;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;

import j3.q1_2;
import j3.y_2;

// Offsets the close button and the claim text of ChristmasSaleActivity by the window insets.
public final class WindowInsetsApplier implements y_2 {
    public final ChristmasSaleActivity activity;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final int topOffset;

    public WindowInsetsApplier(ChristmasSaleActivity activity, ConstraintLayout.LayoutParams layoutParams, int topOffset) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.topOffset = topOffset;
    }

    @Override
    public final q1_2 e(View view, q1_2 insets) {
        int unusedIntValue = ChristmasSaleActivity.unusedIntValue;
        d_2 systemBars = insets.a.f(519);
        // Top margin is systemBars.b plus topOffset; e.g. an inset of 24 px and topOffset 16 give
        // a 40 px margin.
        layoutParams.topMargin = systemBars.b + topOffset;
        // Setting the params again makes the view pick up the changed margin.
        activity.closeButton.setLayoutParams(layoutParams);
        // Bottom padding is systemBars.d plus 20 dp converted to pixels for the device density.
        activity.claimText.setPadding(0, 0, 0, systemBars.d + DensityUtils.dpToPx(20.0F));
        return q1_2.b_4;
    }
}
