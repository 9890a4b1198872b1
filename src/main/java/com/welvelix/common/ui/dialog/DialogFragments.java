package com.welvelix.common.ui.dialog;

/** The dialog fragment type under the name some listeners use. */
public final class DialogFragments {
    private DialogFragments() {
    }

    /** Any dialog fragment of the app. */
    public interface BaseDialogFragment {
    }
}
