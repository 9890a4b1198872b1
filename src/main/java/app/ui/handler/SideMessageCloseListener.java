/*
 * Close handler for SideMessageBarView: forwards the click to the bar's callback onClose when one
 * is set, without hiding the bar itself. The callback is read at click time, so one set after
 * construction is still used.
 */
package app.ui.handler;

import android.view.View;

import fancy.lib.main.ui.view.SideMessageBarView;
import fancy.lib.main.ui.view.SideMessageView;

public final class SideMessageCloseListener implements View.OnClickListener {
    public final SideMessageBarView sideMessageView;

    public SideMessageCloseListener(SideMessageBarView sideMessageView) {
        this.sideMessageView = sideMessageView;
    }

    @Override
    public final void onClick(View view) {
        SideMessageView.Callback callback = this.sideMessageView.callback;
        // A null callback makes the click a no-op; a non-null one must be a
        // SideMessageView.CallbackImpl.
        if (callback != null) {
            ((SideMessageView.CallbackImpl) callback).onClose();
        }
    }
}
