/*
 * Receives the result of loading and showing the consent form started by DispatchRunnable. On
 * success it caches the current consent status name under last_consent_status in th_ump_config. On
 * error it only logs. In both cases it then runs the completion runnable, so the caller of
 * handleUmp hears that the flow finished even when the form failed.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import fancy.lib.common.ui.activity.AppBaseActivity;

import ump.ConsentStatusNames;

public final class LoadAndShowFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AppBaseActivity activity;
    public final CompletionRunnable callback;

    public LoadAndShowFormListener(AppBaseActivity activity, CompletionRunnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        FormError formError2 = formError;
        if (formError2 != null) {
            UmpConsentHelper.log.error("Failed to loadAndShowConsentFormIfRequired. Error: ".concat(formError2.getErrorCode() + ": " + formError2.getMessage()), null);
        } else {
            UmpConsentHelper.log.info("LoadAndShowConsentFormIfRequired successfully");
            Context ctx = activity;
            int consentStatus = UserMessagingPlatform.getConsentInformation(ctx).getConsentStatus();
            // Uses the same mapping as the update listeners; for example, SDK status 3 (OBTAINED)
            // becomes code 4 before it is turned into a name.
            String consentStatusStr = ConsentStatusNames.nameOf(consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? 1 : 4 : 3 : 2);

            UmpConsentHelper.log.info("Cache last consent status in loadAndShowConsentFormIfRequired:".concat(consentStatusStr));
            SharedPreferences pref = ctx.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor getEditor = pref != null ? pref.edit() : null;
            if (getEditor != null) {
                getEditor.putString("last_consent_status", consentStatusStr);
                getEditor.apply();
            }
        }
        // This sits outside the if, so a form error never leaves the caller waiting.
        callback.run();
    }
}
