/*
 * Handles a successful consent info update. It cancels this request's timeout, logs the new state
 * and caches the current consent status by name in the th_ump_config preferences. It then runs the
 * success callback unless the timeout already fired. ConsentStatusStore reads the cached name back
 * on the next handleUmp call.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import fancy.lib.common.ui.activity.AppBaseActivity;

import logging.Logger;

import ump.ConsentStatusNames;

public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Handler handler;
    public final ConsentInformation consentInfo;
    public final AppBaseActivity activity;
    public final UmpConsentHelper.TimeoutFlag timeoutFlag;
    public final Runnable callback;

    public ConsentInfoUpdateSuccessListener(Handler handler, ConsentInformation consentInfo, AppBaseActivity activity, UmpConsentHelper.TimeoutFlag timeoutFlag, Runnable callback) {
        this.handler = handler;
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.timeoutFlag = timeoutFlag;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Handler mainHandler = handler;
        ConsentInformation consentInfo = this.consentInfo;
        Runnable onSuccess = callback;
        AppBaseActivity activity = this.activity;
        UmpConsentHelper.TimeoutFlag timeoutFlag = this.timeoutFlag;
        mainHandler.removeCallbacksAndMessages(null);
        Logger logger = UmpConsentHelper.log;
        logger.info("RequestConsentInfoUpdate successfully, " + UmpConsentHelper.describe(consentInfo));

        Context ctx = activity;
        int consentStatus = UserMessagingPlatform.getConsentInformation(ctx).getConsentStatus();
        // Maps the UMP SDK status to an internal code: NOT_REQUIRED (1) becomes 2, REQUIRED (2)
        // becomes 3, OBTAINED (3) becomes 4, and anything else, such as UNKNOWN (0), becomes 1.
        // These match the codes ConsentStatusStore returns for NotRequired, Required and Obtained.
        int lastConsentStatus = consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? 1 : 4 : 3 : 2;
        logger.info("Cache last consent status in requestUmp: ".concat(ConsentStatusNames.nameOf(lastConsentStatus)));
        String consentStatusStr = ConsentStatusNames.nameOf(lastConsentStatus);
        SharedPreferences pref = ctx.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor getEditor = pref != null ? pref.edit() : null;
        if (getEditor != null) {
            getEditor.putString("last_consent_status", consentStatusStr);
            getEditor.apply();
        }
        // The cache is written before this check, so a request that timed out, or a background
        // refresh with a null callback, still updates the stored status.
        if (!timeoutFlag.timedOut) {
            if (onSuccess != null) {
                onSuccess.run();
            }
        } else {
            logger.info("Already timeout, don't call onSuccess callback");
        }
    }
}
