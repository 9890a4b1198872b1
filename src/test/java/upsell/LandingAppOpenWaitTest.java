package upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads2.AdsManager;

import consent.ConsentStatusStore;

import fancy.lib.main.ui.activity.LandingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher handles consent (cached in th_ump_config), starts the ad loading, then waits for the app open ad; with
 * no fill (app open nor native) it goes on once the wait is over.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingAppOpenWaitTest {
    @Test
    public void withNoAdFillTheLauncherGoesOnAfterTheWait() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, ConsentStatusStore.getLastConsentStatus(activity));
        assertTrue(AdsManager.getInstance().hasStartLoading);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.INIT_ENGINE_ACTIVITY, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(activity.appOpenAdShowing);
    }
}
