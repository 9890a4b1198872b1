package fancy.lib.common.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.remoteconfig.RemoteConfigManager;
import app.ui.click.UpgradeDismissClickListener;
import app.ui.click.UpgradeSkipClickListener;
import app.view.PermissionView;

import billing.ProductItem;
import billing.ProductSelection;

import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyclean.security.battery.phonemaster.R;

import java.net.URLDecoder;
import java.util.ArrayList;

import mvp.BindPresenter;
import pricing.PriceFormatter;

/**
 * Suggests the premium upgrade with the recommended product's price: the button buys it (or opens
 * the full upgrade screen while no price has come), the close button dismisses the suggestion.
 */
@BindPresenter(LicenseUpgradePresenter.class)
public class SuggestUpgradePremiumActivity extends BaseLicenseUpgradeActivity<PermissionView> {
    public TextView priceText;
    public View loadingPriceView;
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
    public final void showLoading() {
        priceText.setVisibility(View.INVISIBLE);
        loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRetry() {
        priceText.setVisibility(View.VISIBLE);
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public final void showItems(ArrayList productItems, ProductSelection productSelection) {
        if (productItems.isEmpty()) {
            return;
        }
        pendingProduct = (ProductItem) productItems.get(productSelection.index);
        priceText.setText(PriceFormatter.formatPrice(this, pendingProduct.getCurrency(), pendingProduct.getPriceInfo().formattedPrice));
    }

    @Override
    public String getSubtitle() {
        return "SuggestUpgradePremium";
    }

    @Override
    public final String getSkuListConfig() {
        String skuSetJson = RemoteConfigManager.getInstance().getString("PlayIabProductItems", null);
        if (TextUtils.isEmpty(skuSetJson)) {
            return "{\"iab_product_items\": [{\"iab_item_type\": \"subs\", \"product_item_id\": \"subs.vip.1y.04\","
                    + " \"subscription_period\": \"1y\"}], \"recommended_iab_item_id\": \"subs.vip.1y.04\"}";
        }
        return URLDecoder.decode(skuSetJson);
    }
}
