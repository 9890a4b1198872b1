package fancy.lib.common.ui.activity;

import app.ui.click.UpgradeDismissClickListener;
import app.ui.click.UpgradeSkipClickListener;

import billing.ProductItem;
import billing.ProductSelection;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import mvp.BindPresenter;

/**
 * Suggests the premium upgrade with the recommended product's price: the button buys it (or opens
 * the full upgrade screen while no price has come), the close button dismisses the suggestion.
 * The price and product list come as on the upgrade screen.
 */
@BindPresenter(LicenseUpgradePresenter.class)
public class SuggestUpgradePremiumActivity extends AppLicenseUpgradeActivity {
    public ProductItem pendingProduct;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_license_upgrade);
        priceText = findViewById(R.id.tv_price);
        loadingPriceView = findViewById(R.id.v_loading_price);
        findViewById(R.id.iv_close).setOnClickListener(new UpgradeDismissClickListener(this, 0));
        findViewById(R.id.btn_try).setOnClickListener(new UpgradeSkipClickListener(this, 0));
    }

    @Override
    public final void showItems(ArrayList productItems, ProductSelection productSelection) {
        super.showItems(productItems, productSelection);
        pendingProduct = currentProduct;
    }

    @Override
    public String getSubtitle() {
        return "SuggestUpgradePremium";
    }
}
