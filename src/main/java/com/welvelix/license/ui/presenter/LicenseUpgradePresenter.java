/*
 * Drives the licence upgrade screen from a sku list json, through Google Play billing, to purchase
 * and restore outcomes. initSkuList fills products and selection, then either shows them at once
 * or opens a BillingClient. The client's setup result, handled on mainHandler, sets billingReady
 * and shows either the items or an error panel. purchase and setLoading do nothing with billing
 * until billingReady is true, and purchase results come back through onPurchasesUpdated, also on
 * mainHandler. onViewDetached ends the connection and drops the client, and each method that
 * touches the view first returns when none is attached.
 */
package com.welvelix.license.ui.presenter;

import android.app.Activity;

import app.view.ManagerView;
import app.view.PermissionView;

import billing.BillingError;
import billing.ProductItem;
import billing.ProductSelection;
import billing.PurchaseError;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import presenter.BasePresenter;

/**
 * The licence upgrade screen's presenter: reads the sku list, connects to Google Play billing,
 * buys the chosen product and restores earlier purchases, and tells the screen each outcome.
 */
public class LicenseUpgradePresenter extends BasePresenter<ManagerView> implements PermissionView {
    public static final Logger LOG = new Logger("LicenseUpgradePresenter");
    /**
     * Rebuilt on each initSkuList call in the json's order; the recommended item's index in it
     * becomes the selection.
     */
    public final ArrayList<ProductItem> products = new ArrayList<>();
    public ProductSelection selection;
    public BillingClient billingClient;
    /**
     * True only after a setup result with code OK; cleared on disconnect and on detach, and
     * checked by purchase and setLoading before they use billingClient.
     */
    public boolean billingReady;

    /**
     * Parses the sku list json ("iab_product_items", "recommended_iab_item_id"); with queryBilling
     * the products are shown once billing is connected, otherwise at once.
     */
    @Override
    public void initSkuList(String skuListJson, boolean queryBilling) {
        ManagerView view = (ManagerView) this.view;
        if (view == null) {
            return;
        }
        // Cleared first so that a repeated call does not append to the previous list.
        products.clear();
        // Stays 0 when recommended_iab_item_id is absent or matches no sku, so the first product
        // is preselected. E.g. items a, b, c with recommended id b give 1; with duplicate skus the
        // last match wins.
        int recommended = 0;
        try {
            JSONObject config = new JSONObject(skuListJson);
            JSONArray items = config.getJSONArray("iab_product_items");
            String recommendedId = config.optString("recommended_iab_item_id");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // product_item_id is required: getString throws when it is missing, which ends in
                // the price-load error panel. Type and period fall back to empty strings through
                // optString.
                ProductItem product = new ProductItem(item.getString("product_item_id"),
                        item.optString("iab_item_type"), item.optString("subscription_period"));
                if (product.sku.equals(recommendedId)) {
                    recommended = i;
                }
                products.add(product);
            }
        } catch (JSONException e) {
            LOG.error("Invalid sku list config", e);
            view.showPanel(BillingError.PRICE_LOAD_FAILED);
            return;
        }
        selection = new ProductSelection(recommended);
        if (!queryBilling) {
            view.showItems(products, selection);
            return;
        }
        view.showLoading();
        // Reused across calls until onViewDetached clears it; its purchase listener is this
        // presenter's onPurchasesUpdated.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(view.getContext()).setListener(this::onPurchasesUpdated)
                    .enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Handled through mainHandler so that the view is only touched from that handler's
                // thread.
                mainHandler.post(() -> onBillingSetup(billingResult));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is reset and no reconnect is made here, so purchase and restore
                // report the service as unavailable until initSkuList connects again.
                billingReady = false;
            }
        });
    }

    public void onBillingSetup(BillingResult billingResult) {
        ManagerView view = (ManagerView) this.view;
        if (view == null) {
            return;
        }
        view.onRetry();
        billingReady = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (billingReady) {
            view.showItems(products, selection);
        } else {
            LOG.warn("Billing setup failed: " + billingResult.getDebugMessage());
            view.showPanel(BillingError.BILLING_SERVICE_UNAVAILABLE);
        }
    }

    @Override
    public void purchase(ProductItem product) {
        ManagerView view = (ManagerView) this.view;
        if (view == null) {
            return;
        }
        if (!billingReady) {
            view.showDetails(PurchaseError.BILLING_SERVICE_AVAILABLE);
            return;
        }
        view.showError();
        // The view's context is cast to Activity for the billing flow; a context of another kind
        // throws ClassCastException here.
        billingClient.launchBillingFlow((Activity) view.getContext(), product.sku);
    }

    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Called by the BillingClient, so the work is posted to mainHandler, and the view is
        // looked up inside the post because it may have detached in the meantime.
        mainHandler.post(() -> {
            ManagerView view = (ManagerView) this.view;
            if (view == null) {
                return;
            }
            view.showConfirm();
            int code = billingResult.getResponseCode();
            // Success needs OK plus at least one purchase. USER_CANCELED stays silent, and any
            // other case, including OK with no purchases, goes to showPayFailed with its code.
            if (code == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                view.clearSelection();
                view.enableActions();
            } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
                view.showPayFailed(code);
            }
        });
    }

    /**
     * Restores earlier purchases (refreshing is true while the screen shows its progress).
     */
    @Override
    public void setLoading(boolean refreshing) {
        ManagerView view = (ManagerView) this.view;
        if (view == null) {
            return;
        }
        if (!billingReady) {
            view.showDetails(PurchaseError.BILLING_SERVICE_AVAILABLE);
            return;
        }
        if (refreshing) {
            // Only when refreshing is true; the query below runs either way.
            view.hideProgress();
        }
        List<Purchase> owned = billingClient.queryPurchases();
        view.showSettings();
        // An empty result goes to hideBanner; any owned purchase takes the same path as a
        // successful purchase in onPurchasesUpdated.
        if (owned.isEmpty()) {
            view.hideBanner();
        } else {
            view.clearSelection();
            view.enableActions();
        }
    }

    @Override
    public void onViewDetached() {
        // Nulling the client makes the next initSkuList build a fresh one, and clearing
        // billingReady stops purchase and setLoading before they reach the null client.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        billingReady = false;
    }
}
