/*
 * Drives the UMP consent check for an activity. handleUmp looks at the cached status and the
 * use_last_consent_status_enabled preference. From these it either finishes at once and refreshes
 * in the background, or waits for a full requestConsentInfoUpdate followed by the consent form.
 * requestUmp builds the request and posts a 10-second timeout on a new main-thread Handler. It
 * passes that Handler and a fresh TimeoutFlag to both update listeners, which cancel the timeout
 * and check the flag, so a late SDK reply after the timeout does not run a second callback.
 */
package consent;

import ads.TestDeviceHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import fancy.lib.common.ui.activity.AppBaseActivity;

import java.util.Arrays;
import java.util.HashSet;

import logging.LogHelper;
import logging.Logger;

import tasks.CallbackRunnable;

import ump.ConsentStatusNames;

public final class UmpConsentHelper {
    public static final Logger log = new Logger("AdsUmp");
    public static boolean debugEnabled = false;
    public static final HashSet EEA_COUNTRIES = new HashSet<>(Arrays.asList("AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IS", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK", "UK"));
    public static Boolean cachedEea = null;

    /**
     * Builds a one-line log summary of the consent state, showing the raw SDK status and the name
     * of its mapped internal code. For example, raw status 2 is printed as 2 followed by the name
     * for code 3.
     */
    public static String describe(ConsentInformation info) {
        int getConsentType = info.getConsentStatus();
        int consentStatus = 2;
        if (getConsentType != 1) {
            if (getConsentType != 2) {
                if (getConsentType != 3) {
                    consentStatus = 1;
                } else {
                    consentStatus = 4;
                }
            } else {
                consentStatus = 3;
            }
        }
        return "canRequest: " + info.canRequestAds() + ", consentStatus: " + info.getConsentStatus() + "(" + ConsentStatusNames.nameOf(consentStatus) + "), isConsentFormAvailable: " + info.isConsentFormAvailable() + ", PrivacyOptionsRequirementStatus: " + info.getPrivacyOptionsRequirementStatus().name();
    }

    public static void handleUmp(AppBaseActivity activity, CompletionCallback callback) {
        // This first status read and preference lookup only feed the log line; the decision below
        // reads both again.
        int lastConsentStatus = ConsentStatusStore.getLastConsentStatus(activity);

        SharedPreferences pref = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean shouldUseLastConsentStatus = pref != null ? pref.getBoolean("use_last_consent_status_enabled", false) : false;
        log.info("==> handleUmp, lastConsentStatus: " + ConsentStatusNames.nameOf(lastConsentStatus) + ", shouldUseLastConsentStatus: " + shouldUseLastConsentStatus);
        int lastConsentStatus2 = ConsentStatusStore.getLastConsentStatus(activity);
        SharedPreferences pref2 = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        // The shortcut needs the preference on and a cached status of 2 or 4. For example, a
        // cached "Obtained" gives 4 and finishes at once, while "Required" gives 3 and takes the
        // full request path.
        boolean shouldUseLastConsentStatus2 = (pref2 != null ? pref2.getBoolean("use_last_consent_status_enabled", false) : false) && (lastConsentStatus2 == 2 || lastConsentStatus2 == 4);
        if (shouldUseLastConsentStatus2) {
            log.info("Ump is already handled, call onNetworkRequestComplete and onComplete immediately and requestUmp in background to update latest consent status");
            callback.onComplete();
            // With null callbacks the background refresh only updates the cached status; the
            // timeout and the listeners run with nothing to call.
            requestUmp(activity, null, null);
            return;
        }
        // On success the DispatchRunnable shows the form if needed and then completes the
        // callback. The CallbackRunnable is what runs on failure or timeout.
        requestUmp(activity, new DispatchRunnable(0, callback, activity), new CallbackRunnable(callback, 1));
    }

    public static void requestUmp(AppBaseActivity activity, DispatchRunnable onSuccess, CallbackRunnable onError) {
        log.info("==> requestUmp");
        ConsentDebugSettings getDebugGeography = null;
        // Debug settings are attached only when debugging is on and a hashed test device id is
        // found; otherwise null goes to the request builder.
        if (debugEnabled) {
            String hashedDeviceId = TestDeviceHelper.getHashedDeviceId(activity);
            if (hashedDeviceId != null) {
                getDebugGeography = new ConsentDebugSettings.Builder(activity.getApplicationContext()).setDebugGeography(1).addTestDeviceHashedId(hashedDeviceId).build();
            }
            LogHelper.logValue("IsDebugGeographyEeaEnabled: YES, TestDeviceId: ", hashedDeviceId, log);
        }
        ConsentRequestParameters getTagForUnderAgeOfConsent = new ConsentRequestParameters.Builder().setConsentDebugSettings(getDebugGeography).setTagForUnderAgeOfConsent(false).build();
        ConsentInformation getConsentInfo = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
        log.info("RequestConsentInfoUpdate start, " + describe(getConsentInfo));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        TimeoutFlag timeoutFlag = new TimeoutFlag();
        mainHandler.postDelayed(new ActionRunnable(0, timeoutFlag, onError), 10000L);
        getConsentInfo.requestConsentInfoUpdate(activity, getTagForUnderAgeOfConsent, new ConsentInfoUpdateSuccessListener(mainHandler, getConsentInfo, activity, timeoutFlag, onSuccess), new ConsentInfoUpdateFailureListener(mainHandler, getConsentInfo, timeoutFlag, onError));
    }

    /**
     * Shared by the timeout runnable and the two listeners of one request; volatile, so the
     * listener that reads the flag sees the timeout's write.
     */
    public static final class TimeoutFlag {
        public volatile boolean timedOut;
    }
}
