/*
 * Runs one of three click actions, selected by type. Type 0, on the premium suggestion screen,
 * opens the license upgrade screen and closes itself when no product is pending; otherwise it
 * starts a purchase of the pending product through the presenter. Type 1 finishes the app-lock
 * settings activity. Any other type handles skip on the update dialog. When update info exists,
 * the dialog is attached and the version is skippable, it stores that version code. The dialog is
 * dismissed in every case.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import logging.Logger;

import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.common.ui.activity.SuggestUpgradePremiumActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;

import update.UpdateController;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity.UpdateDialogFragment;

public final class UpgradeSkipClickListener implements View.OnClickListener {
    public final int type;
    public final Object targe;

    public UpgradeSkipClickListener(Object object, int i) {
        this.type = i;
        this.targe = object;
    }

    public final void onClick(View view) {
        int i = type;
        Object object = targe;
        switch (i) {
            case 0: {
                SuggestUpgradePremiumActivity activity = (SuggestUpgradePremiumActivity)object;
                // A null pendingProduct sends the user to the upgrade screen; a non-null one buys
                // it directly and leaves this activity open.
                if (activity.pendingProduct == null) {
                    AppLicenseUpgradeActivity.launch(activity, "SuggestUpgradePremium");
                    activity.finish();
                } else {
                    activity.presenterDelegate.getPresenter().purchase(activity.pendingProduct);
                }
                return;
            }
            case 1: {
                Activity activity = (AppLockSettingsActivity)object;
                activity.finish();
                return;
            }
            default:
                UpdateDialogFragment dialog = (UpdateDialogFragment)object;
                UpdateController privacyAds = UpdateController.getInstance();
                Logger dialogs = UpdateController.logger;
                dialogs.info("User clicked skip button");
                // Without update info nothing is stored, but the dialog is still dismissed below.
                if (privacyAds.hasUpdateInfo()) {
                    if (dialog.getActivity() == null) {
                        dialogs.debug("dialogFragment or activity is null", (Throwable)null);
                    } else {
                        Context view1 = dialog.getActivity().getApplicationContext();
                        if (privacyAds.isSkippable()) {
                            dialogs.info("Version is skippable, reset update info and delete downloaded file");
                            // Writes updateInfo.versionCode under the key SkippedLatestVersionCode
                            // through configProxy, using the application context rather than the
                            // activity.
                            privacyAds.configProxy.setInt(view1, privacyAds.updateInfo.versionCode, "SkippedLatestVersionCode");
                        } else {
                            dialogs.info("Version is not skippable, do nothing");
                        }
                    }
                }
                // Reached on every path of this branch, including a missing activity or a
                // non-skippable version.
                dialog.dismiss();
        }
    }
}
