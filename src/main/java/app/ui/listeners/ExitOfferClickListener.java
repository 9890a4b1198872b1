/*
 * Each click builds a new ExitOfferDialogFragment and shows it through showSafely, tagged
 * "ConfirmExitOneTimeOfferDialogFragment", over SuggestOneSaleActivity.
 */
package app.ui.listeners;

import android.view.View;

import fancy.lib.main.ui.activity.SuggestOneSaleActivity;

public final class ExitOfferClickListener implements View.OnClickListener {
    public final SuggestOneSaleActivity activity;

    public ExitOfferClickListener(SuggestOneSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int unusedIntValue = SuggestOneSaleActivity.unusedIntValue;
        SuggestOneSaleActivity.ExitOfferDialogFragment fragment = new SuggestOneSaleActivity.ExitOfferDialogFragment();
        fragment.showSafely(activity, "ConfirmExitOneTimeOfferDialogFragment");
    }
}
