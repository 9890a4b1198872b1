package com.ironsource;

import android.app.Activity;
import android.view.View;

/**
 * The app's own handler. Kind 3: the permission guide's button closes the guide.
 */
public final class CloseGuideClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseGuideClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            ((Activity) target).finish();
        }
    }
}
