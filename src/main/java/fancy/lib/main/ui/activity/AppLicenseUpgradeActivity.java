/*
 * Upgrade screen built on BaseLicenseUpgradeActivity with LicenseUpgradePresenter bound.
 * setupViews wires the close icon, the price text and the buy button. The overrides showLoading
 * and onRetry swap the price text and the loader, and showItems stores the selected product that
 * the buy button passes to the presenter's purchase. The product list comes from getSkuListConfig,
 * which prefers remote config and falls back to ChristmasSaleActivity's default. A nested dialog
 * asks before leaving.
 */
package fancy.lib.main.ui.activity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.ViewClickHandler;
import app.remoteconfig.RemoteConfigManager;
import app.view.PermissionView;

import billing.ProductItem;
import billing.ProductSelection;

import com.welvelix.common.ui.dialog.ThinkDialogFragment.Builder;
import com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyclean.security.battery.phonemaster.R;

import java.net.URLDecoder;
import java.util.ArrayList;

import logging.Logger;
import mvp.BindPresenter;
import pricing.PriceFormatter;

/**
 * Ad-free upgrade screen: the price of the premium product and a button that buys it through the
 * licence presenter. "from" names the entry point for analytics.
 */
@BindPresenter(LicenseUpgradePresenter.class)
public class AppLicenseUpgradeActivity extends BaseLicenseUpgradeActivity<PermissionView> {
    public static final Logger LOG = new Logger("AppLicenseUpgradeActivity");
    public TextView priceText;
    public View loadingPriceView;
    public TextView upgradeButton;
    public ProductItem currentProduct;

    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, AppLicenseUpgradeActivity.class);
        intent.putExtra("from", from);
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_license_upgrade);
        priceText = findViewById(R.id.tv_price);
        loadingPriceView = findViewById(R.id.v_loading_price);
        // Close goes to ViewClickHandler with code 1.
        findViewById(R.id.iv_close).setOnClickListener(new ViewClickHandler(this, 1));
        upgradeButton = findViewById(R.id.btn_try);
        upgradeButton.setOnClickListener(v -> {
            // Taps before showItems has set a product do nothing.
            if (currentProduct != null) {
                presenterDelegate.getPresenter().purchase(currentProduct);
            }
        });
    }

    @Override
    public final void showLoading() {
        // INVISIBLE keeps the price's space, so the layout does not shift while the loader shows.
        priceText.setVisibility(View.INVISIBLE);
        loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRetry() {
        // The loader is set to GONE rather than INVISIBLE, so it takes no space once the price is
        // back.
        priceText.setVisibility(View.VISIBLE);
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public void showItems(ArrayList productItems, ProductSelection productSelection) {
        // An empty list leaves currentProduct as it was, so the buy button stays inactive if no
        // product was ever set.
        if (productItems.isEmpty()) {
            return;
        }
        // The selection's index picks the entry and must lie within the list. For example, index 1
        // of three products makes the second one the product bought.
        currentProduct = (ProductItem) productItems.get(productSelection.index);
        priceText.setText(PriceFormatter.formatPrice(this, currentProduct.getCurrency(), currentProduct.getPriceInfo().formattedPrice));
    }

    @Override
    public String getSubtitle() {
        // A null intent or a missing extra gives "Upgrade"; launching from the drawer gives
        // "Drawer".
        String from = getIntent() == null ? null : getIntent().getStringExtra("from");
        return from == null ? "Upgrade" : from;
    }

    @Override
    public final String getSkuListConfig() {
        return readSkuListConfig();
    }

    /** The premium products: remote config's URL-encoded list, else the sale screen's built-in one. */
    public static String readSkuListConfig() {
        // A null or empty remote value falls back to the built-in list.
        String skuSetJson = RemoteConfigManager.getInstance().getString("PlayIabProductItems", null);
        if (skuSetJson == null || skuSetJson.isEmpty()) {
            skuSetJson = ChristmasSaleActivity.DEFAULT_SKU_LIST_CONFIG;
        } else {
            // The remote value is URL-encoded, so it is decoded before use; the one-argument
            // decode uses the platform's default charset.
            skuSetJson = URLDecoder.decode(skuSetJson);
        }
        return skuSetJson;
    }

    /** Asks a user who is not pro whether to leave the upgrade screen; Give up closes it. */
    public static class ConfirmExitDialogFragment extends ActivityDialogFragment<AppLicenseUpgradeActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final Builder builder = new Builder(getActivity());
            builder.setTitle(R.string.dialog_title_exit_license_upgrade);
            builder.setNegativeButton(R.string.not_now, null, true);
            // Give up finishes the host through getHostActivity; Not now only closes the dialog.
            builder.setPositiveButton(R.string.give_up, (dialog, which) -> getHostActivity().finish());
            return builder.create();
        }
    }
}
