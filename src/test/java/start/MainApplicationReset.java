package start;

import app.ads2.AdsManager;
import app.launch.ProVersionChecker;

import fancy.lib.application.ApplicationDelegateManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

/**
 * After each test on MainApplication: drops the pro-version listener from the EventBus, the delegate manager, the ads
 * manager with its app-state listeners and held activity, and the ad stand-ins' preloaders (a new process starts without them).
 */
public final class MainApplicationReset extends ExternalResource {
    @Override
    protected void after() {
        if (ProVersionChecker.instance != null && EventBus.getDefault().isRegistered(ProVersionChecker.instance)) {
            EventBus.getDefault().unregister(ProVersionChecker.instance);
        }
        ApplicationDelegateManager.instance = null;
        AdsManager.instance = null;
        app.ads2.AppStateController.getInstance().listeners.clear();
        app.ads2.HeldActivityHolder.getInstance().activity = null;
        preload.PreloaderRegistry.preloaders.clear();
        preload.AppOpenAdCache.preloaders.clear();
        preload.AdCache.preloaders.clear();
        preload.RewardedInterstitialAdCache.preloaders.clear();
        z8.g_2.c.clear();
    }
}
