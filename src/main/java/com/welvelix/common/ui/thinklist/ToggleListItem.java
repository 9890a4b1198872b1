package com.welvelix.common.ui.thinklist;

import android.content.Context;

/** The toggle row under the name some screens use. */
public class ToggleListItem extends ThinkToggleItem {
    public ToggleListItem(Context context, int id, CharSequence title, boolean on) {
        super(context, id, title, on);
    }
}
