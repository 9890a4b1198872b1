/*
 * A bottom sheet base whose nested type shows and dismisses only when the owning activity's
 * fragment manager can still commit.
 */
package base;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheets shown by one kind of activity.
 */
public class BottomSheetDialogBase extends BottomSheetDialogFragment {
    public static class ActivityBound<A extends FragmentActivity> extends BottomSheetDialogBase {
        public void showSafely(A activity, String tag) {
            // Showing after the state is saved throws IllegalStateException, so in that case, or
            // while the activity is finishing, the call is skipped silently.
            if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
                show(activity.getSupportFragmentManager(), tag);
            }
        }

        public void dismissSafely(A activity) {
            // A null activity or saved state skips the dismissal, so the sheet can stay open.
            if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
                dismiss();
            }
        }
    }
}
