/*
 * Click listener for two targets chosen by type. Type 0 forwards to the SideMessageBarView
 * callback's onAction when one is set and does nothing otherwise. Any other type finishes a
 * PrivacyPolicyActivity. The bar is not hidden here, unlike the floating view's action handler.
 */
package app.ui.handler;

import android.view.KeyEvent;
import android.view.View;

import fancy.lib.main.ui.activity.PrivacyPolicyActivity;
import fancy.lib.main.ui.view.SideMessageBarView;
import fancy.lib.main.ui.view.SideMessageView;

public final class SideMessageActionListener implements View.OnClickListener {
    private final int type;
    private final KeyEvent.Callback target;

    public SideMessageActionListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SideMessageView.Callback callback = ((SideMessageBarView) target).callback;
                // The callback is read at click time and must be a SideMessageView.CallbackImpl,
                // or the cast fails.
                if (callback != null) {
                    ((SideMessageView.CallbackImpl) callback).onAction();
                    return;
                }
                return;
            default:
                PrivacyPolicyActivity activity = (PrivacyPolicyActivity) target;
                activity.finish();
        }
    }
}
