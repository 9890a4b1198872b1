package com.welvelix.common.ui.dialog;

import android.content.Context;

/** The dialog types of {@link ThinkDialogFragment} under the names some screens use. */
public final class ThinkDialog {
    private ThinkDialog() {
    }

    /** Any dialog fragment of the app. */
    public interface DialogBase {
    }

    /** A dialog fragment that belongs to an activity of type A. */
    public static class HostedFragment<A> extends ThinkDialogFragment.ActivityDialogFragment<A> {
    }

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
}
