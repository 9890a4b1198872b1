package b10;

import android.view.View;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * kind 2: the speed test screen's title-bar back button, which goes through the same exit check
 * as the system back key.
 */
public final class TitleBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TitleBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((NetworkSpeedTestMainActivity) target).onBackPressed();
    }
}
