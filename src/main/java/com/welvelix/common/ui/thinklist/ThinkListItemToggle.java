package com.welvelix.common.ui.thinklist;

import android.content.Context;

/** The toggle row under the name some listeners use. */
public class ThinkListItemToggle extends ThinkToggleItem {
    public interface OnToggleListener extends ToggleButtonClickListener {
    }

    public ThinkListItemToggle(Context context, int id, CharSequence title, boolean on) {
        super(context, id, title, on);
    }
}
