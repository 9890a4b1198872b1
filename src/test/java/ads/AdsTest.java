package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adtype.AdType;
import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;
import fancy.clean.MainApplication;
import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.ads.ui.view.CountDownProgressButton;
import fancy.lib.ads.ui.view.ProgressCountDownTimer;
import interstitial.InterstitialAdHelper;

/** Ads: which scene may show an ad, what happens with no fill, and the close button's countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AdsTest {
    @org.junit.Before
    public void setUp() {
        // A launcher run in an earlier test has started the ad loading of the shared manager.
        AdsManager.instance = null;
    }

    @org.junit.After
    public void tearDown() {
        AdsManager.instance = null;
        // MainApplication registers the pro-state checker on the default bus; the next test's app registers it again.
        app.launch.ProVersionChecker checker = app.launch.ProVersionChecker.instance;
        if (checker != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(checker)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(checker);
        }
    }


    @Test
    public void configAndAdSwitchDecideWhetherAnAdMayShow() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdsManager manager = AdsManager.getInstance();
        manager.init(app);
        AdUnitConfig config = new AdUnitConfig();
        config.interstitialAdUnitId = "unit-interstitial";
        manager.setConfig(config);

        assertTrue(manager.canShowAd(AdType.Interstitial, "I_NetworkSpeedTest"));
        // No banner unit configured: refused.
        assertFalse(manager.canShowAd(AdType.Banner, "B_AntivirusScanning"));
        // The ad switch in ad_config turns every ad off.
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_ads_disabled", true).commit();
        assertFalse(manager.canShowAd(AdType.Interstitial, "I_NetworkSpeedTest"));
    }

    @Test
    public void withNoFillTheInterstitialIsSkippedAndTheFlowGoesOn() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdsManager.getInstance().init(app);
        AdUnitConfig config = new AdUnitConfig();
        config.interstitialAdUnitId = "unit-interstitial";
        AdsManager.getInstance().setConfig(config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final ArrayList<String> calls = new ArrayList<>();
        InterstitialAdHelper.showAd(activity, "I_NetworkSpeedTest", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onAdShowed() {
                calls.add("showed");
            }

            @Override
            public void onAdSkipped() {
                calls.add("skipped");
            }

            @Override
            public void onFinished() {
                calls.add("finished");
            }
        });
        assertEquals("[skipped, finished]", calls.toString());
    }

    @Test
    public void withNoFillTheNativeInterstitialScreenClosesAndReportsTheFailure() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<String> calls = new ArrayList<>();
        NativeInterstitialActivity.start(host, "I_AdsDebug", new NativeInterstitialActivity.LoadCallback() {
            @Override
            public void onShown() {
                calls.add("shown");
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }

            @Override
            public void onFailed() {
                calls.add("failed");
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        NativeInterstitialActivity screen = Robolectric.buildActivity(NativeInterstitialActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("[failed]", calls.toString());
    }

    @Test
    public void closeButtonCountsDownThenShowsClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownProgressButton button = new CountDownProgressButton(activity, null);
        button.numberText.setVisibility(View.VISIBLE);
        button.timer = new ProgressCountDownTimer(button, 5000L, 5000L);
        button.timer.start();

        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        assertEquals("3", button.numberText.getText().toString());
        assertFalse(button.finished);
        assertEquals(View.GONE, button.closeIcon.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertTrue(button.finished);
        assertEquals(View.VISIBLE, button.closeIcon.getVisibility());
        assertEquals(View.GONE, button.numberText.getVisibility());
    }
}
