/*
 * Exercises the sale screen and the purchase-data content provider on the full MainApplication,
 * with a rule around each test. The first test starts the sale screen from the intent its own
 * launch helper builds. It checks the offered product, the hidden loading view, the recorded show
 * time, and that the upgrade tap stores no purchase. The second test writes a purchase into the
 * "license" preferences and reads it back through the provider URI, once for the default group and
 * once for another group.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;
import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import manager.CrashReporterConfig;

/** The sale screen buys through billing, which stays unpaid here; the purchase provider answers with what is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PurchaseTest {
    /**
     * The rule runs around every test here, since both tests share MainApplication state.
     */
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void saleScreenOffersTheConfiguredProductButNothingIsBought() {
        // A plain host activity is needed only to call launch and capture the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChristmasSaleActivity.launch(host, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from the captured intent passes every extra that launch set to the sale screen.
        ChristmasSaleActivity sale = Robolectric.buildActivity(ChristmasSaleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The product list comes from remote config (its default here); the price only a store could report.
        LicenseUpgradePresenter presenter = (LicenseUpgradePresenter) sale.presenterDelegate.getPresenter();
        assertEquals("subs.vip.1y.04", presenter.products.get(0).sku);
        // The price info is null because no store reported one.
        assertNull(presenter.products.get(0).getPriceInfo());
        // The loading view ends hidden even though no price arrived.
        assertEquals(View.GONE, sale.loadingPriceView.getVisibility());
        assertNotNull(sale.getSupportFragmentManager().findFragmentByTag("GPBillingUnavailableDialogFragment"));
        // Showing the screen records its time in the "main" preferences; the test only requires a
        // positive value because the clock is not fixed.
        assertTrue(sale.getSharedPreferences("main", 0).getLong("last_show_christmas_sale_time", 0L) > 0L);

        sale.upgradeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click and idle, no preparing dialog remains and nothing is stored for the
        // "default" group.
        assertNull(sale.getSupportFragmentManager().findFragmentByTag("PreparingPurchaseDialogFragment"));
        assertNull(CrashReporterConfig.getInstance().getPurchaseData("default"));
    }

    @Test
    public void purchaseProviderReturnsTheStoredPurchaseOfTheSkuGroup() {
        // Getting the application makes sure MainApplication is created before
        // CrashReporterConfig's context is read.
        RuntimeEnvironment.getApplication();
        SharedPreferences license = CrashReporterConfig.getInstance().context.getSharedPreferences("license", 0);
        // The key is "purchase_data_" followed by the group name, here "default".
        license.edit().putString("purchase_data_default", "{\"orderId\":\"GPA.1\"}").commit();
        try {
            Uri uri = Uri.parse("content://fancyclean.security.battery.phonemaster.purchase_data/purchase_data");
            Cursor stored = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
            // With no sku_group parameter the provider answers for "default": column 0 holds the
            // stored JSON and column 1 the group name.
            assertTrue(stored.moveToFirst());
            assertEquals("{\"orderId\":\"GPA.1\"}", stored.getString(0));
            assertEquals("default", stored.getString(1));

            Cursor other = RuntimeEnvironment.getApplication().getContentResolver()
                    .query(uri.buildUpon().appendQueryParameter("sku_group", "other").build(), null, null, null, null);
            // The "other" group still returns a row, but its purchase column is null because
            // nothing is stored under purchase_data_other.
            assertTrue(other.moveToFirst());
            assertNull(other.getString(0));
        } finally {
            // The entry is removed in finally so it is gone even when an assertion fails.
            license.edit().remove("purchase_data_default").commit();
        }
    }
}
