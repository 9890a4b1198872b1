/*
 * Builds the agreement screen, calls its TitleBar's backListener directly with a null view, and
 * expects the activity to be finishing.
 */
package notif;

import static org.junit.Assert.assertTrue;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.antivirus.ui.activity.AntivirusAgreementActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The antivirus agreement closes through its back button (ToggleMenuClickListener kind 1). */
@RunWith(RobolectricTestRunner.class)
public class AntivirusAgreementTest {
    @Test
    public void backClosesTheAgreement() {
        AntivirusAgreementActivity activity = Robolectric.buildActivity(AntivirusAgreementActivity.class).setup().get();
        ((TitleBar) activity.findViewById(R.id.title_bar)).backListener.onClick(null);
        assertTrue(activity.isFinishing());
    }
}
