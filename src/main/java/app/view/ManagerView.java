/*
 * View contract for a billing screen, through which loading, product lists, results, errors and
 * messages are shown.
 */
package app.view;

import android.content.Context;
import android.os.Bundle;

import billing.BillingError;
import billing.ProductSelection;
import billing.PurchaseError;

import java.util.ArrayList;

import license.LicenseMode;

import model.DowngradeType;

import mvp.BaseView;

public interface ManagerView extends BaseView {
    Context getContext();
    /**
     * Returns null unless an implementation overrides it, so callers must handle a missing extras
     * bundle.
     */
    default Bundle getExtras() {
        return null;
    }
    String getSubtitle();
    /**
     * Returns LicenseMode.ANONYMOUS unless an implementation overrides it.
     */
    default LicenseMode getPrivacyMode() {
        return LicenseMode.ANONYMOUS;
    }
    void clearSelection();
    void onRetry();
    void showEmptyState();
    void showTitle(String title);
    void showPanel(BillingError error);
    void hideProgress();
    void refreshList();
    void showItems(ArrayList items, ProductSelection productSelection);
    void showResult(String sku, DowngradeType reason);
    void showLoading();
    void showDetails(PurchaseError error);
    void showConfirm();
    void showToast(String msg);
    void finishView();
    void hideBanner();
    void showPayFailed(int result);
    void showError();
    void showSettings();
    void enableActions();
}
