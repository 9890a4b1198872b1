/*
 * Base activity for the licence upgrade screen: it checks the SKU list config at creation, passes
 * it to the presenter, then answers presenter callbacks with toasts, progress dialogs and error
 * dialogs. Three progress dialogs are paired by fragment tag: showError opens
 * "PreparingPurchaseDialogFragment" and showConfirm closes it, hideProgress opens
 * "refreshing_license" and showSettings closes it, refreshList opens
 * "ConfirmingPurchaseDialogFragment" and finishView closes it. Subclasses supply setupViews and
 * getSkuListConfig, and the billing-unavailable and price-failure dialogs end the activity on
 * their positive button.
 */
package com.welvelix.license.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import billing.BillingError;
import billing.PurchaseError;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import callback.LicenseResultCallback;

import com.ironsource.adqualitysdk.sdk.R;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import core.StringConcat;

import dialog.LicenseDialogs;

import listener.NoOpClickListener;
import listener.ResumeClickListener;

import model.DowngradeType;

import app.view.ManagerView;
import app.view.PermissionView;

public abstract class BaseLicenseUpgradeActivity<P extends PermissionView> extends ThemedBaseActivity<P> implements ManagerView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onCreate; its callback is a LicenseResultCallback bound to this activity.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens during onCreate because AndroidX requires result launchers to be
        // registered before the activity is started.
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LicenseResultCallback(this));
        // setupViews runs before the config check, so views already exist if the exception below
        // is thrown.
        this.setupViews();
        String skuListJson = this.getSkuListConfig();
        // A null or empty config makes creation fail with IllegalArgumentException before the
        // presenter sees it.
        if (TextUtils.isEmpty(skuListJson)) {
            throw new IllegalArgumentException("No sku list config json.");
        }

        this.presenterDelegate.getPresenter().initSkuList(skuListJson, true);
    }

    public abstract void setupViews();

    public abstract String getSkuListConfig();

    /** Which theme the screen uses; 0 is the default one. */
    public int getThemeType() {
        return 0;
    }

    @Override
    public final void showError() {
        FragmentManager manager = this.getSupportFragmentManager();
        // Returns while a dialog with this tag is still attached, so repeated calls show only one.
        if (manager.findFragmentByTag("PreparingPurchaseDialogFragment") != null) return;

        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter param = new ProgressDialogFragment.Parameter();

        param.message = context.getString(R.string.loading);
        param.title = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("parameter", param);
        fragment.setArguments(args);
        fragment.callback = null;
        fragment.showSafely(this, "PreparingPurchaseDialogFragment");
    }

    @Override
    public void showDetails(PurchaseError error) {
        // This error shows a dialog that finishes the activity when confirmed; every other error
        // only shows a restore-failed toast.
        if (error == PurchaseError.BILLING_SERVICE_AVAILABLE) {
            FinishActivityDialogFragment fragment = new FinishActivityDialogFragment();
            fragment.showSafely(this, "GPBillingUnavailableDialogFragment");
            return;
        }

        Toast.makeText(this.getApplicationContext(), fancyclean.security.battery.phonemaster.R.string.restore_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPayFailed(int result) {
        Context context = this.getApplicationContext();
        String message = this.getString(fancyclean.security.battery.phonemaster.R.string.pay_failed);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void hideBanner() {
        Context context = this.getApplicationContext();
        Toast.makeText(context, fancyclean.security.battery.phonemaster.R.string.toast_no_pro_purchased, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void hideProgress() {
        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter param = new ProgressDialogFragment.Parameter();

        param.message = context.getString(R.string.loading);
        param.title = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("parameter", param);
        fragment.setArguments(args);
        fragment.callback = null;
        // showSettings dismisses this dialog by the same tag.
        fragment.showSafely(this, "refreshing_license");
    }

    /**
     * The licence is upgraded: the screen has done its job.
     */
    @Override
    public void enableActions() {
        finish();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showSettings() {
        LicenseDialogs.dismissByTag(this, "refreshing_license");
    }

    @Override
    public final void showEmptyState() {
        Context context = this.getApplicationContext();
        String message = this.getString(fancyclean.security.battery.phonemaster.R.string.msg_network_error);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showResult(String sku, DowngradeType reason) {
        Toast.makeText(this, fancyclean.security.battery.phonemaster.R.string.license_downgraded, Toast.LENGTH_LONG).show();

        // Only a downgrade from a paused subscription adds the resume dialog; other reasons show
        // just the toast.
        if (reason == DowngradeType.SUBS_TO_FREE_PAUSED) {
            this.showToast(sku);
        }
    }

    @Override
    public final void finishView() {
        // Closes the dialog opened by refreshList.
        LicenseDialogs.dismissByTag(this, "ConfirmingPurchaseDialogFragment");
    }


    @Override
    public final void refreshList() {
        FragmentManager manager = this.getSupportFragmentManager();
        // Same guard as showError: an attached dialog with this tag suppresses a second one.
        if (manager.findFragmentByTag("ConfirmingPurchaseDialogFragment") != null) {
            return;
        }

        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter param = new ProgressDialogFragment.Parameter();

        param.message = context.getString(R.string.loading);
        param.title = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("parameter", param);
        fragment.setArguments(args);
        fragment.callback = null;
        fragment.showSafely(this, "ConfirmingPurchaseDialogFragment");
    }



    @Override
    public final void showConfirm() {
        // Closes the dialog opened by showError.
        LicenseDialogs.dismissByTag(this, "PreparingPurchaseDialogFragment");
    }

    @Override
    public String getSubtitle() {
        Intent intent = this.getIntent();
        String scene = intent.getStringExtra("purchase_scene");

        // Builds the scene name from the "purchase_scene" extra: "banner" gives "default_banner",
        // and null or empty gives "default".
        if (TextUtils.isEmpty(scene)) {
            return "default";
        } else {
            return StringConcat.concat("default_", scene);
        }
    }

    @Override
    public final Bundle getExtras() {
        Intent intent = this.getIntent();
        // Null when the starting intent carried no such bundle.
        return intent.getBundleExtra("purchase_event_parameters");
    }


    @Override
    public void showTitle(String paidDetail) {
        String message = this.getString(fancyclean.security.battery.phonemaster.R.string.dialog_message_already_purchase_iab_license);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void clearSelection() {
        Context context = this.getApplicationContext();
        String message = this.getString(fancyclean.security.battery.phonemaster.R.string.dialog_message_license_upgraded);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void showToast(final String sku) {
        // Not cancelable, so the user must choose resume, which hands the SKU to
        // ResumeClickListener, or cancel, whose listener is NoOpClickListener.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(fancyclean.security.battery.phonemaster.R.string.dialog_message_license_paused_to_resume)
                .setPositiveButton(fancyclean.security.battery.phonemaster.R.string.dialog_button_resume, new ResumeClickListener(this, sku))
                .setNegativeButton(R.string.cancel, new NoOpClickListener())
                .create();
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    @Override
    public final void showPanel(BillingError error) {
        // Service-unavailable gets the same finishing dialog and tag as in showDetails; any other
        // billing error shows the price-failure dialog.
        if (error == BillingError.BILLING_SERVICE_UNAVAILABLE) {
            FinishActivityDialogFragment fragment = new BaseLicenseUpgradeActivity.FinishActivityDialogFragment();
            fragment.showSafely(this, "GPBillingUnavailableDialogFragment");
            return;
        }

        PriceFailedDialogFragment fragment = new BaseLicenseUpgradeActivity.PriceFailedDialogFragment();
        fragment.showSafely(this, "GPPriceLaidFailedDialogFragment");
    }

    public static class FinishActivityDialogFragment extends LicenseDialogs.FinishDialogFragment {
        @Override
        public final void onPositiveClick() {
            Activity activity = this.getActivity();
            // A detached fragment has no activity, so the click then does nothing.
            if (activity == null) {
                return;
            }

            activity.finish();
        }
    }

    public static class PriceFailedDialogFragment extends LicenseDialogs.ErrorDialogFragment {
        public PriceFailedDialogFragment() {
        }

        @Override
        public final void onPositiveClick() {
            Activity activity = this.getActivity();
            if (activity == null) {
                return;
            }

            activity.finish();
        }
    }
}
