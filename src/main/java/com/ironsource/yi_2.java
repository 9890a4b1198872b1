package com.ironsource;

import android.app.Activity;
import android.view.View;

/**
 * The app's own handler (kept under the name its caller uses). Kind 3: the permission guide's
 * button closes the guide.
 */
public final class yi_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public yi_2(Object target, int kind) {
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
