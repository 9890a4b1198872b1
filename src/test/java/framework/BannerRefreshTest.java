/*
 * Checks a banner refresh: a provider is built on the real MainApplication, a listener joins the
 * shared registry, and the refresh callback is fired by hand. The main looper is idled before the
 * checks, so work the refresh posted has run.
 */
package framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adtype.AdType;
import app.admob.AdmobBannerAdProvider;
import app.admob.BannerCallbacks;
import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import fancy.clean.MainApplication;

/** A refreshed banner gets a new impression id and the ad listeners hear of it (BannerCallbacks through UnityTaskRunnable). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BannerRefreshTest {
    /**
     * Every ad type the listener hears is kept, so the test can check both how many came and which
     * type.
     */
    private final ArrayList<AdType> refreshed = new ArrayList<>();
    private final AdRewardListener listener = new AdRewardListener() {
        @Override
        public void onAdRefreshed(AdType adType) {
            refreshed.add(adType);
        }
    };

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @After
    public void tearDown() {
        // The registry is a static instance that outlives each test, so the listener is removed to
        // keep it out of later tests.
        AdListenerRegistry.instance.listeners.remove(listener);
    }

    @Test
    public void refreshSetsNewImpressionIdAndTellsListeners() {
        AdmobBannerAdProvider provider = new AdmobBannerAdProvider((MainApplication) RuntimeEnvironment.getApplication());
        // The id is read before the refresh so the new one can be compared with it.
        String firstId = provider.sessionId;
        AdListenerRegistry.instance.listeners.add(listener);

        // The callback is built by hand with the banner's placement name and fired directly,
        // without a real ad load.
        new BannerCallbacks(provider, "B_Main").onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(firstId, provider.sessionId);
        assertEquals(1, refreshed.size());
        assertEquals(AdType.Banner, refreshed.get(0));
    }
}
