/*
 * Drives the upgrade and remove-ads screens under Robolectric, where no billing service answers.
 * Each test builds the activity, idles the main looper so work posted during setup runs, and then
 * reads the activity's fragments and fields directly. The billing-unavailable dialog is looked up
 * by its fragment tag. Both screens must end finishing: the upgrade screen after its dialog is
 * confirmed, and the remove-ads screen after it hands over to the upgrade screen.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.SuggestRemoveAdsActivity;
import fancyclean.security.battery.phonemaster.R;

/** The upgrade and remove-ads screens: with no Play billing on the device they say so; nothing is bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseUpgradeTest {

    @Test
    public void withoutBillingTheScreenShowsTheUnavailableDialogAndCloses() {
        Intent intent = new Intent().putExtra("from", "EntryProIcon");
        AppLicenseUpgradeActivity activity = Robolectric.buildActivity(AppLicenseUpgradeActivity.class, intent).setup().get();
        // Idle before the fragment lookup so that the dialog, if it is added by posted work, is
        // already attached.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GPBillingUnavailableDialogFragment");
        assertNotNull(dialog);
        // No product is chosen when billing is absent, so currentProduct stays null.
        assertTrue(activity.currentProduct == null);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click may dismiss and finish through posted messages, so the looper is drained
        // before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdsScreenListsItsProductAndItsBuyEndsUnpaid() {
        SuggestRemoveAdsActivity activity = Robolectric.buildActivity(SuggestRemoveAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The presenter is reached through the activity's holder and cast, so the test can read
        // its product list directly.
        LicenseUpgradePresenter presenter = (LicenseUpgradePresenter) activity.presenterHolder.getPresenter();
        // The first offered product must be the configured one, "subs.vip.1y.04".
        assertEquals("subs.vip.1y.04", presenter.products.get(0).sku);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GPBillingUnavailableDialogFragment"));

        // No store priced the product, so the buy button (ClickDispatcher kind 2) opens the upgrade screen.
        activity.findViewById(R.id.btn_remove_ads).performClick();
        // productInfo stays null because no price was ever reported.
        assertNull(activity.productInfo);
        // The click starts the upgrade screen by class name and then finishes this screen.
        assertEquals(AppLicenseUpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
