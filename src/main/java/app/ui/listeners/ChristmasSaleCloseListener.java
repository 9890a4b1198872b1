/*
 * Listener for a button of the confirm-exit dialog in ChristmasSaleActivity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;

// Finishes the ChristmasSaleActivity when the exit is confirmed.
public final class ChristmasSaleCloseListener implements DialogInterface.OnClickListener {
    public final ChristmasSaleActivity.ConfirmExitDiscountDialogFragment fragment;

    public ChristmasSaleCloseListener(ChristmasSaleActivity.ConfirmExitDiscountDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The which argument is ignored, so any button given this listener closes the host, which must
     * be a ChristmasSaleActivity for the cast to work.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ChristmasSaleActivity) fragment.getActivity()).finish();
    }
}
