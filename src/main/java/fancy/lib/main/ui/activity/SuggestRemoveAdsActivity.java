package fancy.lib.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.applock.listener.FinishActivityClickListener;
import app.view.PermissionView;
import app.zalmenia.ui.ClickDispatcher;

import billing.ProductItem;
import billing.ProductSelection;

import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;
import mvp.PresenterDelegate;
import pricing.PriceFormatter;

/**
 * Suggests removing the ads: the premium product and its price, a buy button and a close button.
 * A buy click (app.zalmenia.ui.ClickDispatcher kind 2) buys productInfo once loaded, else opens the
 * licence upgrade screen.
 */
@BindPresenter(LicenseUpgradePresenter.class)
public class SuggestRemoveAdsActivity extends BaseLicenseUpgradeActivity<PermissionView> {
    public ProductItem productInfo;
    public final PresenterDelegate<PermissionView> presenterHolder = presenterDelegate;
    public TextView priceText;
    public View loadingPriceView;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_suggest_remove_ads);
        priceText = findViewById(R.id.tv_price);
        loadingPriceView = findViewById(R.id.v_loading_price);
        findViewById(R.id.btn_close).setOnClickListener(new FinishActivityClickListener(this, 1));
        findViewById(R.id.btn_remove_ads).setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public String getSkuListConfig() {
        return AppLicenseUpgradeActivity.readSkuListConfig();
    }

    @Override
    public void showLoading() {
        priceText.setVisibility(View.INVISIBLE);
        loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        priceText.setVisibility(View.VISIBLE);
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public void showItems(ArrayList productItems, ProductSelection productSelection) {
        if (productItems.isEmpty()) {
            return;
        }
        productInfo = (ProductItem) productItems.get(productSelection.index);
        priceText.setText(PriceFormatter.formatPrice(this, productInfo.getCurrency(), productInfo.getPriceInfo().formattedPrice));
    }

    @Override
    public String getSubtitle() {
        return "SuggestRemoveAds";
    }
}
