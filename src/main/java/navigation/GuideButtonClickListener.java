package navigation;

import android.view.View;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Kind 1: the Wi-Fi security title bar's back button.
 */
public final class GuideButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GuideButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((WifiSecurityMainActivity) target).onBackPressed();
        }
    }
}
