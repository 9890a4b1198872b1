/*
 * Robolectric tests of the ad stack running under MainApplication. They cover start-up through the
 * launcher screen, the checks that allow or refuse an ad, and the no-fill paths of the
 * interstitial, native interstitial and MRAID views. They also cover replacing stopped preloaders
 * and the close button's countdown. Tests share the AdsManager singleton, which some set up by
 * launching LandingActivity and others through init and setConfig. Main-looper work runs only when
 * a test calls idle or idleFor, so results are checked at known points.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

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
import app.ads2.AppStateController;
import app.errors.MraidError;
import app.mraid.MraidView;
import app.mraid.PlacementType;
import app.mraidloader.MraidLoadListener;
import fancy.clean.MainApplication;
import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.ads.ui.view.CountDownProgressButton;
import fancy.lib.ads.ui.view.ProgressCountDownTimer;
import fancy.lib.main.ui.activity.LandingActivity;
import fancyclean.security.battery.phonemaster.R;
import interstitial.InterstitialAdHelper;
import manager.CrashReporterConfig;

/** Ads: which scene may show an ad, what happens with no fill, and the close button's countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AdsTest {
    /**
     * A start.MainApplicationReset rule is created for each test instance and applied around every
     * test method.
     */
    @org.junit.Rule
    public final start.MainApplicationReset reset = new start.MainApplicationReset();

    @Test
    public void launcherStartsTheAdsManagerAndEachRequestEndsInNoFill() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdsManager manager = AdsManager.getInstance();
        // Before any screen is launched, the manager's config already holds the interstitial unit
        // id from the string resource.
        assertEquals(app.getString(R.string.ad_unit_interstitial), manager.config.interstitialAdUnitId);
        // Android creates the manifest's providers at start; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // LandingActivity is started with the package's launch intent, the same one the home
        // screen uses.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LandingActivity.class, launch).setup();
        // Waits up to 50 rounds of 100 ms, about five seconds, for adsInitialized. Sleeping lets
        // work off the main looper progress, and idle runs whatever it posts back. The assertion
        // after the loop fails if initialization never completes.
        for (int i = 0; i < 50 && !manager.adsInitialized; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs callbacks posted during the last round.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.adsInitialized);
        // The interstitial request reached the stand-in's preloader; its no fill came back through
        // the provider's failure path, which ended the load trace.
        assertEquals(manager.config.interstitialAdUnitId, manager.interstitialManager.adUnitId);
        assertNotNull(preload.PreloaderRegistry.get(manager.interstitialManager.adUnitId));
        assertNull(manager.interstitialManager.loadTrace);
        assertFalse(manager.isInterstitialReady());
        // canShowAd does not need a loaded ad: with nothing ready, it allows a named scene but
        // refuses a null one.
        assertTrue(manager.canShowAd(AdType.Interstitial, "I_TRA_Antivirus"));
        assertFalse(manager.canShowAd(AdType.Interstitial, null));

        // A pro user, and the debug screen's "Disable Ads", stop the requests.
        android.content.SharedPreferences license = CrashReporterConfig.getInstance().context.getSharedPreferences("license", 0);
        // Saving this purchase record makes the user pro, which blocks both showing and loading.
        // commit writes synchronously, so the next check sees the record.
        license.edit().putString("purchase_data_default", "{\"orderId\":\"GPA.1\"}").commit();
        assertFalse(manager.canShowAd(AdType.Interstitial, "I_TRA_Antivirus"));
        assertFalse(manager.interstitialManager.isLoadAllowed());
        // Removing the record allows loading again, showing that the pro state is read again on
        // each check.
        license.edit().remove("purchase_data_default").commit();
        assertTrue(manager.interstitialManager.isLoadAllowed());
        // The ads-disabled switch alone also blocks loading.
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_ads_disabled", true).commit();
        assertFalse(manager.interstitialManager.isLoadAllowed());
    }

    @Test
    public void aPreloaderTheSdkStoppedIsReplacedOnTheNextLoad() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdsManager manager = AdsManager.getInstance();
        // The ads debug screen's test ads switch gives the rewarded types a unit id too.
        manager.testMode = true;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(LandingActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        for (int i = 0; i < 50 && !manager.adsInitialized; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // An earlier test's paused screen can outlive it in the process lifecycle; this one is in front.
        AppStateController.foreground = true;
        // The first loadAds registers and starts a preloader for each ad type.
        manager.loadAds();
        // The SDK stops each started preloader while it stays cached under its ad unit id.
        preload.AdInstance[] stopped = {preload.AppOpenAdCache.get(manager.appOpenManager.adUnitId), preload.PreloaderRegistry.get(manager.interstitialManager.adUnitId),
                preload.AdCache.get(manager.rewardedManager.adUnitId), preload.RewardedInterstitialAdCache.get(manager.nativeManager.adUnitId)};
        for (preload.AdInstance preloader : stopped) {
            // Each cached preloader is destroyed but left under its unit id, so the next loadAds
            // meets stopped entries rather than empty ones.
            preloader.destroy();
        }
        // The splash unit's object is fetched through z8.g_2.a, and its a method is called before
        // the second load. The test expects a different object afterwards.
        z8.l stoppedNative = z8.g_2.a(manager.splashManager.adUnitId);
        stoppedNative.a();
        manager.loadAds();
        // Each provider registered and started a new preloader in place of the stopped one.
        preload.AdInstance[] now = {preload.AppOpenAdCache.get(manager.appOpenManager.adUnitId), preload.PreloaderRegistry.get(manager.interstitialManager.adUnitId),
                preload.AdCache.get(manager.rewardedManager.adUnitId), preload.RewardedInterstitialAdCache.get(manager.nativeManager.adUnitId)};
        // Every slot must now hold a different object with a loading task set, meaning the stopped
        // preloaders were replaced and started rather than reused.
        for (int i = 0; i < stopped.length; i++) {
            assertNotSame(stopped[i], now[i]);
            assertNotNull(now[i].loadingTask);
        }
        assertNotSame(stoppedNative, z8.g_2.a(manager.splashManager.adUnitId));
        assertNotNull(z8.g_2.a(manager.splashManager.adUnitId).b_4);
    }

    @Test
    public void configAndAdSwitchDecideWhetherAnAdMayShow() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdsManager manager = AdsManager.getInstance();
        // The manager is set up directly instead of through the launcher, and its config is then
        // replaced by one with only an interstitial unit id.
        manager.init(app);
        AdUnitConfig config = new AdUnitConfig();
        config.interstitialAdUnitId = "unit-interstitial";
        manager.setConfig(config);

        assertTrue(manager.canShowAd(AdType.Interstitial, "I_NetworkSpeedTest"));
        // No banner unit configured: refused.
        assertFalse(manager.canShowAd(AdType.Banner, "B_AntivirusScanning"));
        // The ad switch in ad_config turns every ad off.
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_ads_disabled", true).commit();
        // is_ads_disabled is read when canShowAd runs, so a scene that was allowed a moment
        // earlier is now refused.
        assertFalse(manager.canShowAd(AdType.Interstitial, "I_NetworkSpeedTest"));
    }

    @Test
    public void withNoFillTheInterstitialIsSkippedAndTheFlowGoesOn() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdsManager.getInstance().init(app);
        AdUnitConfig config = new AdUnitConfig();
        config.interstitialAdUnitId = "unit-interstitial";
        AdsManager.getInstance().setConfig(config);
        // A bare Activity serves as the host. With no ad loaded, showAd takes its skip path.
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
        // The expected order is skipped, then finished, and onAdShowed never runs, so the caller's
        // flow goes on after the skip.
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
        // start launches the screen from the host. Robolectric only records the intent, so the
        // test builds the screen from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        NativeInterstitialActivity screen = Robolectric.buildActivity(NativeInterstitialActivity.class, intent).setup().get();
        // The screen finishes itself during setup and reports only failed, calling neither onShown
        // nor onDismiss.
        assertTrue(screen.isFinishing());
        assertEquals("[failed]", calls.toString());
    }

    @Test
    public void mraidViewGivenNoMarkupReportsALoadFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<String> calls = new ArrayList<>();
        // Only onLoadFailed and onExpandFailed are overridden, and each records its call.
        MraidView view = new MraidView(activity, PlacementType.INLINE, "https://localhost/", null, new ArrayList<String>(), 1000L, null, new MraidLoadListener(null, null, null, null) {
            @Override
            public void onLoadFailed(MraidView view, MraidError error) {
                calls.add("load failed");
            }

            @Override
            public void onExpandFailed(MraidView view, MraidError error) {
                calls.add("expand failed");
            }
        });
        // Null markup must reach onLoadFailed before loadHtml returns, with no looper idle in
        // between, and must not be reported as an expand failure.
        view.loadHtml(null);
        assertEquals("[load failed]", calls.toString());
    }

    @Test
    public void closeButtonCountsDownThenShowsClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownProgressButton button = new CountDownProgressButton(activity, null);
        // The test makes the number text visible itself before it starts the timer.
        button.numberText.setVisibility(View.VISIBLE);
        button.timer = new ProgressCountDownTimer(button, 5000L, 5000L);
        button.timer.start();

        // After 2.1 s of simulated time, about 2.9 s remain and the text shows "3". The close icon
        // stays hidden while the countdown runs.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        assertEquals("3", button.numberText.getText().toString());
        assertFalse(button.finished);
        assertEquals(View.GONE, button.closeIcon.getVisibility());

        // A further 3 s takes the clock to 5.1 s, past the 5 s duration. The timer has finished,
        // so the close icon shows and the number hides.
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertTrue(button.finished);
        assertEquals(View.VISIBLE, button.closeIcon.getVisibility());
        assertEquals(View.GONE, button.numberText.getVisibility());
    }
}
