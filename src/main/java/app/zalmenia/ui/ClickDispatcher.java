/*
 * One click listener serving three screens, with its action chosen by type. Type 0 closes the game
 * assistant animation screen, and 1 closes the activity hosting a common dialog fragment. Any
 * other type handles the remove-ads suggestion: it buys the loaded product, or opens the license
 * upgrade screen when no product is loaded.
 */
package app.zalmenia.ui;

import android.app.Activity;
import android.view.View;

import fancy.lib.gameassistant.ui.activity.GameAssistantAnimActivity;
import fancy.lib.junkclean.ui.activity.CleanCommonDialogActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.SuggestRemoveAdsActivity;

import logging.Logger;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                GameAssistantAnimActivity activity = (GameAssistantAnimActivity) target;
                Logger logger = GameAssistantAnimActivity.logger;
                activity.finish();
                break;
            }
            case 1: {
                // getActivity returns null once the fragment is detached, and finish is skipped in
                // that case.
                Activity activity = ((CleanCommonDialogActivity.CommonDialogFragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            default: {
                SuggestRemoveAdsActivity activity2 = (SuggestRemoveAdsActivity) target;
                // With product info loaded, the presenter starts the purchase and this screen
                // stays open. Without it, the upgrade screen opens tagged SuggestRemoveAds and
                // this screen closes.
                if (activity2.productInfo != null) {
                    activity2.presenterHolder.getPresenter().purchase(activity2.productInfo);
                } else {
                    AppLicenseUpgradeActivity.launch(activity2, "SuggestRemoveAds");
                    activity2.finish();
                }
            }
        }
    }
}
