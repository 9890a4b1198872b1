package model;

import org.json.JSONObject;

/** A stored purchase, as the billing service reported it. */
public final class PurchaseData {
    public final JSONObject json;

    public PurchaseData(JSONObject json) {
        this.json = json;
    }
}
