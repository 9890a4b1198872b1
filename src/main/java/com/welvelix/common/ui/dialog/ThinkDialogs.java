package com.welvelix.common.ui.dialog;

/** The dialog fragment type under the name some listeners use. */
public final class ThinkDialogs {
    private ThinkDialogs() {
    }

    /** Any dialog fragment of the app. */
    public interface ThemedDialogFragment {
    }
}
