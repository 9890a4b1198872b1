package com.welvelix.common.ui.dialog;

import android.content.Context;

/** The dialog builder under the name some screens use. */
public final class AppDialog {
    private AppDialog() {
    }

    public static class Builder extends ThinkDialogFragment.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
