package fancy.lib.main.ui.activity;

import java.util.ArrayList;

import app.applock.listener.FinishActivityClickListener;
import app.view.PermissionView;
import app.zalmenia.ui.ClickDispatcher;

import billing.ProductItem;
import billing.ProductSelection;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;
import mvp.PresenterDelegate;

/**
 * Suggests removing the ads: the premium product and its price, a buy button and a close button.
 * A buy click (app.zalmenia.ui.ClickDispatcher kind 2) buys productInfo once loaded, else opens the
 * licence upgrade screen. The price and product list come as on the upgrade screen.
 */
@BindPresenter(LicenseUpgradePresenter.class)
public class SuggestRemoveAdsActivity extends AppLicenseUpgradeActivity {
    public ProductItem productInfo;
    public final PresenterDelegate<PermissionView> presenterHolder = presenterDelegate;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_suggest_remove_ads);
        priceText = findViewById(R.id.tv_price);
        loadingPriceView = findViewById(R.id.v_loading_price);
        findViewById(R.id.btn_close).setOnClickListener(new FinishActivityClickListener(this, 1));
        findViewById(R.id.btn_remove_ads).setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public void showItems(ArrayList productItems, ProductSelection productSelection) {
        super.showItems(productItems, productSelection);
        productInfo = currentProduct;
    }

    @Override
    public String getSubtitle() {
        return "SuggestRemoveAds";
    }
}
