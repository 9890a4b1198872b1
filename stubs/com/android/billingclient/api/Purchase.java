// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase): a purchase as Play would describe it in JSON; this build never receives one from a store.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        new JSONObject(jsonPurchaseInfo);
    }
}
