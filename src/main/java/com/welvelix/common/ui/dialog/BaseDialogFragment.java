package com.welvelix.common.ui.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A dialog fragment of an activity of type H, with the builder, list rows, child dialogs and bottom sheets. */
public class BaseDialogFragment<H> extends ThinkDialogFragment.ActivityDialogFragment<H> {

    public static class ListItem extends ThinkDialogFragment.ListItem {
        public ListItem(CharSequence title) {
            super(title);
        }
    }

    public static class Builder extends ThinkDialogFragment.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    /** A dialog shown by a fragment (its parent) rather than by the activity. */
    public static class ChildDialog<F> extends ThinkDialogFragment<F> {
        @SuppressWarnings("unchecked")
        public F getParentHost() {
            return (F) getParentFragment();
        }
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
