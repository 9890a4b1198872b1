package com.welvelix.common.ui.dialog;

import android.content.Context;

/** The dialog fragment and builder under the names the speed test screens use. */
public final class AppDialogFragment {
    private AppDialogFragment() {
    }

    /** A dialog fragment that belongs to an activity of type A. */
    public static class HostDialogFragment<A> extends ThinkDialogFragment.ActivityDialogFragment<A> {
    }

    public static class Builder extends ThinkDialogFragment.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
