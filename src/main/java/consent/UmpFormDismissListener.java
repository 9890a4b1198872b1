/*
 * Caches the consent status after a consent form is dismissed, under the same last_consent_status
 * key the other listeners write. Unlike LoadAndShowFormListener, it caches the status even when
 * the form reports an error. It runs no completion callback.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import logging.Logger;

import ump.ConsentStatusNames;

public final class UmpFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public UmpFormDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        FormError formError2 = formError;
        Logger logger = UmpConsentHelper.log;
        if (formError2 != null) {
            logger.error("Failed to show ump form, error: " + formError2.getMessage() + ", code: " + formError2.getErrorCode(), null);
        } else {
            logger.info("Show ump form successfully");
        }
        // The status is read after the dismissal, so it reflects any choice the user just made.
        // For example, SDK status 1 (NOT_REQUIRED) is stored under the name for code 2.
        Context ctx = activity;
        int consentStatus = UserMessagingPlatform.getConsentInformation(ctx).getConsentStatus();
        String consentStatusStr = ConsentStatusNames.nameOf(consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? 1 : 4 : 3 : 2);
        logger.info("Cache last consent status in showUmpFormAgain:".concat(consentStatusStr));
        // This is the same file and key that ConsentStatusStore reads back.
        SharedPreferences pref = ctx.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor getEditor = pref != null ? pref.edit() : null;
        if (getEditor != null) {
            getEditor.putString("last_consent_status", consentStatusStr);
            getEditor.apply();
        }
    }
}
