/*
 * Waits for remote config to report ready, then sends two rounds of custom signals and reads back
 * the saved map. Each round polls the saved conditions until its second key shows up. The second
 * round sends null for a key the first round set, so that key must be gone while the first round's
 * other key stays.
 */
package framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.remoteconfig.CustomConditionManager;
import app.remoteconfig.CustomSignals;
import app.remoteconfig.RemoteConfigManager2;
import fancy.clean.MainApplication;

/** Custom conditions set once remote config is ready are merged into the saved ones (a null value drops one). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CustomConditionsTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /**
     * Polls up to 50 times, 100 ms apart (about 5 seconds), for key2 only, since key1 may be a
     * removal whose absence can't show that the save is done.
     */
    private static void update(String key1, String value1, String key2, String value2) throws Exception {
        CustomSignals.Builder builder = new CustomSignals.Builder();
        builder.values.put(key1, value1);
        builder.values.put(key2, value2);
        // The call returns before the save is done, so the loop below waits for the result.
        CustomConditionManager.updateCustomConditions(new CustomSignals(builder));
        for (int i = 0; i < 50 && !CustomConditionManager.loadCustomConditions().containsKey(key2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void conditionsAreMergedIntoTheSavedOnes() throws Exception {
        RuntimeEnvironment.getApplication();
        // This uses the same 50 × 100 ms bound as update, and the assert after it fails the test
        // if ready never comes.
        for (int i = 0; i < 50 && !RemoteConfigManager2.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(RemoteConfigManager2.isReady());

        update("campaign", "spring", "source", "ads");
        // Here campaign is a removal and channel is new, while source from the first round must
        // survive the merge.
        update("campaign", null, "channel", "store");

        HashMap saved = CustomConditionManager.loadCustomConditions();
        assertFalse(saved.containsKey("campaign"));
        assertEquals("ads", saved.get("source"));
        assertEquals("store", saved.get("channel"));
    }
}
