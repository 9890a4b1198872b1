/*
 * Adds account-login handling to the licence upgrade screen. Two login failures, from restore and
 * from payment, become a toast plus either closing the dialog or calling the presenter again with
 * a null account; every other case falls back to the base class. It also replaces the base
 * already-purchased toast with a dialog showing the masked account, and an account picked there
 * goes back to the presenter.
 */
package com.welvelix.license.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import billing.PurchaseError;

import dialog.LicenseDialogs;

import fancyclean.security.battery.phonemaster.R;

import apputil.BuildConfigHelper;

import license.LicenseMode;

import app.view.DialogView;
import app.view.ToastView;

import registry.DataSourceRegistry;

public abstract class BaseAccountLicenseUpgradeActivity<P extends ToastView> extends BaseLicenseUpgradeActivity<P> implements DialogView {

    @Override
    public final void showTitle(String maskedAccount) {
        AlreadyPurchasedDialogFragment fragment = new AlreadyPurchasedDialogFragment();
        Bundle args = new Bundle();
        args.putString("account", maskedAccount);
        fragment.setArguments(args);
        fragment.showSafely(this, "AlreadyPurchasedPlayIabLicenseDialogFragment");
    }

    @Override
    public final LicenseMode getPrivacyMode() {
        return LicenseMode.ACCOUNT;
    }

    @Override
    public final void showDetails(PurchaseError error) {
        // NO_USER_TOKEN only closes the dialog, while USER_TOKEN_INVALID instead calls showMessage
        // on the presenter with a null account.
        if (error == PurchaseError.NO_USER_TOKEN) {
            Toast.makeText(getApplicationContext(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
            this.dismissDialog();
            return;
        } else if (error == PurchaseError.USER_TOKEN_INVALID) {
            Toast.makeText(getApplicationContext(), R.string.login_invalid, Toast.LENGTH_SHORT).show();
            this.presenterDelegate.getPresenter().showMessage(null);
            return;
        }

        super.showDetails(error);
    }

    @Override
    public final void showPayFailed(int result) {
        // Result codes 5 and 6 are handled like NO_USER_TOKEN and USER_TOKEN_INVALID above, with a
        // longer toast.
        if (result == 5) {
            Toast.makeText(this, this.getString(R.string.please_login_first), Toast.LENGTH_LONG).show();
            this.dismissDialog();
            return;
        } else if (result == 6) {
            Toast.makeText(this, this.getString(R.string.login_invalid), Toast.LENGTH_LONG).show();
            this.presenterDelegate.getPresenter().showMessage(null);
            return;
        }

        super.showPayFailed(result);
    }

    public static class AlreadyPurchasedDialogFragment extends LicenseDialogs.AccountDialogFragment {
        @Override
        public final void onPositiveClick() {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                return;
            }

            // The start call is skipped when DataSourceRegistry reports it unavailable, as well as
            // when the fragment is detached.
            if (!DataSourceRegistry.isAvailable()) return;

            BuildConfigHelper.start(activity);
        }

        @Override
        public final void onAccountSelected(String maskedAccount) {
            // The cast needs the hosting activity to be this type, which holds when showTitle
            // shows the fragment.
            BaseAccountLicenseUpgradeActivity activity = (BaseAccountLicenseUpgradeActivity) this.getActivity();
            if (activity == null) {
                return;
            }

            ((ToastView) activity.presenterDelegate.getPresenter()).showMessage(maskedAccount);
        }
    }
}
