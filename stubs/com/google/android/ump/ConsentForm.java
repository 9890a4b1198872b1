// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump.ConsentForm).
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
