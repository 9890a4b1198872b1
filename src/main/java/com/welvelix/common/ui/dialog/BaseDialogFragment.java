package com.welvelix.common.ui.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A dialog fragment of an activity of type H, with child dialogs and bottom sheets. */
public class BaseDialogFragment<H> extends ThinkDialogFragment.ActivityDialogFragment<H> {

    /** A dialog shown by a fragment (its parent) rather than by the activity. */
    public static class ChildDialog<F> extends ThinkDialogFragment<F> {
    }

    /** A bottom sheet of an activity of type A. */
    public static class BottomSheet<A> extends BottomSheetDialogFragment {
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }

        public void dismissSafely() {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }
    }
}
