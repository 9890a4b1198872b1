/*
 * Close handler for SideMessageFloatView: when a callback is set, it hides the view first and then
 * calls the callback's onClose. With no callback the click does nothing and the view stays
 * visible.
 */
package app.ui.handler;

import android.view.View;

import fancy.lib.main.ui.view.SideMessageFloatView;
import fancy.lib.main.ui.view.SideMessageView;

public final class SideMessageClickListener implements View.OnClickListener {
    public final SideMessageFloatView owner;

    public SideMessageClickListener(SideMessageFloatView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SideMessageFloatView owner = this.owner;
        // The callback must be a SideMessageView.CallbackImpl; any other implementation fails the
        // cast after the view is already hidden.
        if (owner.callback != null) {
            owner.hide();
            ((SideMessageView.CallbackImpl) this.owner.callback).onClose();
        }
    }
}
