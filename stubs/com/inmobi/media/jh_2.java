// Stand-in for an InMobi SDK internal (an ad SDK piece): its purchases-updated hook does nothing (called members only).
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class jh_2 {
    public static void b(BillingResult result, List<Purchase> purchases) {
    }
}
