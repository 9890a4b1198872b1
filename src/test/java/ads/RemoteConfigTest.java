package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.internal.b_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.RemoteConfigManager2;
import fancy.clean.MainApplication;

/** Remote config, set up by the start: typed values from the active config, else the caller's default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RemoteConfigTest {
    @org.junit.After
    public void tearDown() {
        // MainApplication registers the pro-state checker on the default bus; the next test's app registers it again.
        app.launch.ProVersionChecker checker = app.launch.ProVersionChecker.instance;
        if (checker != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(checker)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(checker);
        }
    }


    @Test
    public void remoteConfigGivesTheRemoteValueElseTheDefault() throws Exception {
        RuntimeEnvironment.getApplication();
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        // With no config server the fetch fails and remote config is ready with the defaults.
        for (int i = 0; i < 50 && !config.ready; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(config.ready);
        assertEquals(3000L, config.getLong(3000L, "ads", "NativeAppOpenLoadingDuration"));
        assertTrue(config.getBoolean("notify", "IsToolbarEnabled", true));

        JSONObject values = new JSONObject();
        values.put("ads_NativeAppOpenLoadingDuration", "1500");
        values.put("notify_IsToolbarEnabled", "false");
        values.put("ads_ClickRatio", "");
        b_2.a_2 builder = b_2.c();
        builder.a = values;
        RemoteConfigManager2.firebaseConfig.activatedCache.put(builder.a());
        assertEquals(1500L, config.getLong(3000L, "ads", "NativeAppOpenLoadingDuration"));
        assertFalse(config.getBoolean("notify", "IsToolbarEnabled", true));
        assertEquals(2.5, config.getDouble(config.getKey("ads", "ClickRatio"), 2.5), 0.0);
    }
}
