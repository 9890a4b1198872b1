package fancy.lib.main.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import app.applock.listener.FinishActivityClickListener;
import app.view.PermissionView;

import billing.ProductItem;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;
import mvp.PresenterDelegate;

/**
 * Suggests removing the ads; its close button finishes it. A buy click (app.zalmenia.ui.ClickDispatcher
 * kind 2) buys productInfo once loaded, else opens the licence upgrade screen.
 */
@BindPresenter(LicenseUpgradePresenter.class)
public class SuggestRemoveAdsActivity extends PresentableBaseActivity<PermissionView> {
    public ProductItem productInfo;
    public final PresenterDelegate<PermissionView> presenterHolder = presenterDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_remove_ads);
        findViewById(R.id.btn_close).setOnClickListener(new FinishActivityClickListener(this, 1));
    }
}
