/*
 * Handles the result of an activity started from a licence upgrade screen: only RESULT_OK makes
 * that screen's presenter reload its SKU list with the screen's own config.
 */
package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

/**
 * Result of a screen the licence screen started: a confirmed result reloads the products.
 */
public final class LicenseResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BaseLicenseUpgradeActivity<?> activity;

    public LicenseResultCallback(BaseLicenseUpgradeActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result code, such as RESULT_CANCELED, leaves the product list as it is.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            activity.presenterDelegate.getPresenter().initSkuList(activity.getSkuListConfig(), true);
        }
    }
}
