package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.RecommendToLockDialogActivity.RecommendToLockDialogFragment;

/**
 * "Cancel" on the recommend-to-lock dialog: closes it (and with it the host screen).
 */
public final class RecommendToLockCancelListener implements View.OnClickListener {
    public final RecommendToLockDialogFragment fragment;

    public RecommendToLockCancelListener(RecommendToLockDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
