// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump.UserMessagingPlatform): no consent server and no form here; consent is required only where the debug geography puts this device in the EEA, and then stays unobtained.
package com.google.android.ump;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class UserMessagingPlatform {

    private static Info info;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) {
            info = new Info(context.getApplicationContext());
        }
        return info;
    }

    // Shows the form when consent is required; no form can be loaded here, so that case reports an error.
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation consentInformation = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (consentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
                listener.onConsentFormDismissed(new FormError(1, "No available form can be built."));
            } else {
                listener.onConsentFormDismissed(null);
            }
        });
    }

    private static final class Info implements ConsentInformation {
        private final Context context;
        private volatile int status = UNKNOWN;

        Info(Context context) {
            this.context = context;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // Only the debug geography and the test device list decide the status here, with no
            // server request and no failure ever reported, and the under-age tag is not read; the
            // real SDK asks its server and calls onFailure on errors.
            boolean inEea = params.debugSettings != null && params.debugSettings.debugGeography == 1
                    && params.debugSettings.testDeviceHashedIds.contains(hashedDeviceId());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (inEea) {
                    if (status != OBTAINED) {
                        status = REQUIRED;
                    }
                } else {
                    status = NOT_REQUIRED;
                }
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        // The id that test devices are listed by: MD5 of the Android id, upper case.
        @SuppressLint("HardwareIds")
        private String hashedDeviceId() {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                return null;
            }
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
                return String.format("%032X", new BigInteger(1, digest)).toUpperCase(Locale.US);
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            return status == NOT_REQUIRED || status == OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            // Always false here; the real SDK reports true when a form is available.
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            // Never REQUIRED here, unlike the real SDK.
            return status == UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void reset() {
            status = UNKNOWN;
        }
    }
}
