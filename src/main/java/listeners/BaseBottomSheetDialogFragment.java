/*
 * Serves as a base for bottom sheet dialogs that open fully expanded and skip the collapsed state.
 * At start it caps the window width at a dimension and the sheet height at the screen height minus
 * a top margin. That margin comes from a dimension resource or, when that is not positive, from
 * the theme's actionBarSize. Once the view exists, the navigation bar is colored, the sheet
 * background is made transparent and, on Android 10 and later, navigation bar contrast is turned
 * off.
 */
package listeners;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import compat.ReceiverRegistrar;

import utils.DensityUtils;

import fancyclean.security.battery.phonemaster.R;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private View.OnLayoutChangeListener mHeightCapListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED); // make sure expand
        // With collapsed skipped, a downward drag hides the sheet instead of stopping at peek
        // height.
        dialog.getBehavior().setSkipCollapsed(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        Window window = dialog.getWindow();
        Configuration configuration = getResources().getConfiguration();

        // Adjust max width
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.th_bottom_sheet_dialog_max_width);
        // A cap of 0 or less turns the width limit off, and otherwise the window keeps its width
        // unless the screen is wider than the cap.
        if (maxWidth > 0 && DensityUtils.dpToPx(configuration.screenWidthDp) > maxWidth) {
            window.setLayout(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Adjust top margin
        int topMargin = getResources().getDimensionPixelSize(R.dimen.th_bottom_sheet_dialog_top_margin);
        if (topMargin <= 0) {
            // No top margin in the resources, fall back to the action bar height
            TypedValue value = new TypedValue();
            if (requireContext().getTheme()
                    .resolveAttribute(com.ironsource.adqualitysdk.sdk.R.attr.actionBarSize, value, true)) {
                topMargin = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
            }
        }
        if (topMargin > 0) {
            FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // At most the screen height minus the margin. For example, 2000 − 168 = 1832 px.
                int maxHeight = getResources().getDisplayMetrics().heightPixels - topMargin;
                // onStart runs on each return to the foreground, so the earlier listener is
                // removed first; otherwise listeners would pile up, each holding its own
                // maxHeight.
                if (mHeightCapListener != null) {
                    bottomSheet.removeOnLayoutChangeListener(mHeightCapListener);
                }
                mHeightCapListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // Only a sheet laid out taller than the cap is changed: its height is fixed at
                    // maxHeight, and requestLayout is posted to run after the current layout pass
                    // instead of inside it.
                    if (bottom - top > maxHeight) {
                        v.getLayoutParams().height = maxHeight;
                        v.post(v::requestLayout);
                    }
                };
                bottomSheet.addOnLayoutChangeListener(mHeightCapListener);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setNavigationBarColor(
                        ReceiverRegistrar.getColor(dialog.getContext(), R.color.th_bottom_sheet_navigation_bar)
                );

                View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(R.color.transparent);

                // setNavigationBarContrastEnforced needs API 29, which is why WindowUtils is only
                // called past this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WindowUtils.disableNavBarContrast(window);
                }
            }
        }
    }
}
