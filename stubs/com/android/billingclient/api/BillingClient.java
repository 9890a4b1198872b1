// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient): there is no Play Store
// here, so the connection never comes up (BILLING_UNAVAILABLE), no purchase can be made and none is owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Play Billing reports setup asynchronously once its service binds, but this stub calls the
     * listener before returning, on the caller's thread.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(unavailable());
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Reports BILLING_UNAVAILABLE to the purchases listener, with a null list, before returning
     * it.
     */
    public BillingResult launchBillingFlow(Activity activity, String sku) {
        BillingResult result = unavailable();
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    /** The purchases the user owns: none without a store. */
    public List<Purchase> queryPurchases() {
        return new ArrayList<>();
    }

    public void endConnection() {
    }

    private static BillingResult unavailable() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Billing service unavailable on device.").build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }
}
