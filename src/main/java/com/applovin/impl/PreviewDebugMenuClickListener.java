package com.applovin.impl;

import android.view.View;

import java.util.Arrays;

import jalrivia.ui.DebugToggleListener;
import jalrivia.ui.JalriViaPreviewFragment;

import toolkit.DebugMenu;

/**
 * The app's merged click listener in an SDK package. Kind 4: the photo compress preview's
 * "Debug" menu item lists the compare view's debug actions (DebugToggleListener runs them).
 */
public final class PreviewDebugMenuClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PreviewDebugMenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
            DebugMenu.show(view.getContext(), Arrays.asList(new DebugMenu.Item(1, "Print Debug Info"),
                    new DebugMenu.Item(2, "Toggle Debug Mode")), new DebugToggleListener(fragment));
        }
    }
}
