/*
 * Checks two upsell screens with billing giving no product. On the upgrade suggestion, Try starts
 * the license upgrade screen with a "from" extra and finishes, and a second instance closes on its
 * close icon. On the one-time sale, close first shows a confirm dialog, and only its positive
 * button finishes the screen. Each looper idle runs pending work before the checks.
 */
package upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.common.ui.activity.SuggestUpgradePremiumActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.SuggestOneSaleActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upsell screens: billing stays unpaid, so no price comes; skip and close act as their handlers say. */
@RunWith(RobolectricTestRunner.class)
public class UpsellScreensTest {
    @Test
    public void upgradeSuggestionOpensTheUpgradeScreenWithoutAPriceAndCloses() {
        SuggestUpgradePremiumActivity activity = Robolectric.buildActivity(SuggestUpgradePremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, pendingProduct is still null, so no price has been loaded when Try is
        // pressed.
        assertNull(activity.pendingProduct);
        activity.findViewById(R.id.btn_try).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppLicenseUpgradeActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the upgrade screen which screen sent the user.
        assertEquals("SuggestUpgradePremium", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());

        // A second instance is built because the first is already finishing after Try.
        SuggestUpgradePremiumActivity second = Robolectric.buildActivity(SuggestUpgradePremiumActivity.class).setup().get();
        second.findViewById(R.id.iv_close).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void oneSaleCloseAsksFirstAndGivingUpCloses() {
        SuggestOneSaleActivity activity = Robolectric.buildActivity(SuggestOneSaleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Close does not finish the sale screen at once; it shows a confirm dialog, found below by
        // its tag.
        activity.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmExitOneTimeOfferDialogFragment");
        assertNotNull(dialog);
        assertTrue(!activity.isFinishing());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
