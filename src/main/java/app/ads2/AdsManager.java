/*
 * Singleton that owns one provider per ad format and gates startup on two flags: init builds the
 * policy and providers and sets mediationReady, startLoading sets hasStartLoading, and whichever
 * runs second lets initializeIfNeeded register app-state and network listeners and start the AdMob
 * SDK. Once adsInitialized is true, foreground and network events reload the non-banner providers,
 * background events pause their preloaders, and the show methods poll a preloaded ad from the
 * matching cache. Before that, native and banner requests get pending presenters queued in
 * pendingPresenters. An AppOpenListener, when registered, turns an app-open close into
 * triggerSecondaryAdsLoad, which runs at most once.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.firebase.perf.metrics.Trace;

import fancy.clean.MainApplication;
import fancy.lib.common.ui.activity.AppBaseActivity;

import app.init2.AdsEnvironment;

import ads.init.MobileAdsHelper;

import app.admob.AdmobUtils;
import app.admob.AdmobBannerAdProvider;
import app.admob.AdmobInitializer;
import app.admob.AdmobInterstitialAdProvider;
import app.admob.AdmobManager;
import app.admob.AdmobNativeAdPresenter;
import app.admob.AdmobNativeAdProvider;
import app.admob.AppOpenAdListener;
import app.admob.AppOpenAdProvider;
import app.admob.BannerAdLoadTask;
import app.admob.InterstitialFullScreenListener;
import app.admob.RewardedAdProvider;
import app.admob.RewardedInterstitialAdProvider;

import adtype.AdType;
import logging.Logger;
import common.TaskRunner;
import interstitial.InterstitialAd;
import preload.AdCache;
import preload.AdInstance;
import preload.AppOpenAdCache;
import preload.PreloaderRegistry;
import preload.RewardedInterstitialAdCache;
import app.util.CaseRunnable;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 广告管理器单例，负责各广告域管理初始化与加载。
 */
public final class AdsManager {

    public static final Logger LOG = Logger.forClass(AdsManager.class);

    /**
     * Written only inside the synchronized block of getInstance; volatile so that the
     * unsynchronized first null check of that double-checked lock sees a fully built instance.
     */
    public static volatile AdsManager instance;

    /**
     * Gate for the load and resume paths here; while false, foreground, network and scene events
     * skip loading, and native or banner requests return pending presenters instead of real ones.
     */
    public volatile boolean adsInitialized = false;
    /**
     * Set by init after every provider exists; together with hasStartLoading it must be true
     * before initializeIfNeeded does any work, so either order of init and startLoading is
     * accepted.
     */
    public volatile boolean mediationReady = false;
    /**
     * Set once by startLoading and never reset here; its guard turns repeated startLoading calls
     * into no-ops.
     */
    public volatile boolean hasStartLoading = false;
    /**
     * Read only in initializeIfNeeded, where it is passed to admobManager.setTestMode before the
     * SDK starts.
     */
    public boolean testMode = false;
    /**
     * When set, this listener is registered in AdListenerRegistry; triggerSecondaryAdsLoad removes
     * it and clears this field, so it can start the secondary load at most once.
     */
    public AppOpenListener secondaryLoadTask;
    /**
     * Tracks whether secondary ads load tasks have been triggered.
     */
    public boolean secondaryLoaded = false;
    /**
     * Runnable that may be posted to mainHandler; triggerSecondaryAdsLoad cancels any pending post
     * of it with removeCallbacks.
     */
    public final DispatchRunnable secondaryLoadTimeout = new DispatchRunnable(this, 0);

    /**
     * 主线程handler。
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainApplication application;
    /**
     * Decides shouldLoadAds and shouldShowAd per format and scene; the presenter and show methods
     * consult it before touching a provider.
     */
    public AdsEnvironment.AdPolicy adPolicy;
    public AdmobManager admobManager;

    public AppOpenAdProvider appOpenManager;
    public AdmobInterstitialAdProvider interstitialManager;
    public RewardedAdProvider rewardedManager;
    /**
     * Holds the rewarded-interstitial provider; onEnterScene maps ordinal 6 to it, and the
     * background listener pauses its RewardedInterstitialAdCache preloader.
     */
    public RewardedInterstitialAdProvider nativeManager;
    /**
     * splashManager and preloadManager are two AdmobNativeAdProvider instances built with false
     * and true respectively; isSecondaryReady checks this one.
     */
    public AdmobNativeAdProvider splashManager;
    public AdmobNativeAdProvider preloadManager;
    public AdmobBannerAdProvider bannerManager;

    /**
     * Ad unit ids and the COPPA setting; initializeIfNeeded and the show methods dereference it,
     * so setConfig must run before both init and startLoading have been called.
     */
    public AdUnitConfig config;

    /**
     * Time of the last network triggered resume, used for debouncing.
     */
    public long lastResumeTime;

    /**
     * Holds native and banner presenters handed out before adsInitialized turns true, so callers
     * get a non-null presenter in that phase.
     */
    public final PendingPresenters pendingPresenters =
            new PendingPresenters();

    /**
     * Double-checked locking: the outer check avoids locking once the manager exists, the inner
     * check stops two racing threads from each building a manager.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static helper taking the manager explicitly; calls load on the six non-banner providers and
     * is used by the foreground listener and by the debounced network resume in DispatchRunnable2
     * case 0. Banners are not touched here; each banner loads through its own BannerAdLoadTask.
     */
    public static void resumeLoadAds(AdsManager adsManager) {
        LOG.debug("==> resumeLoadAds");
        adsManager.appOpenManager.load();
        adsManager.interstitialManager.load();
        adsManager.rewardedManager.load();
        adsManager.nativeManager.load();
        adsManager.splashManager.load();
        adsManager.preloadManager.load();
    }

    /**
     * Stores the current elapsedRealtime, a monotonic clock unaffected by wall-clock changes, into
     * the shared AdsStartTracker as the start reference.
     */
    public static void markStartTime() {
        AdsStartTracker tracker = AdsStartTracker.getInstance();
        tracker.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Fans an ad-shown event out to every AdRewardListener in the shared registry in list order;
     * an empty list does nothing.
     */
    public static void dispatchEvent(AdType adType, String scene, String adUnitId) {
        ArrayList<AdRewardListener> entries = AdListenerRegistry.instance.listeners;
        if (!entries.isEmpty()) {
            for (AdRewardListener listener : entries) {
                listener.onAdShowed(adType, scene, adUnitId);
            }
        }
    }

    /**
     * Returns at once unless both mediationReady and hasStartLoading are set, so init and
     * startLoading each call it and only the later of the two proceeds. It then registers
     * lifecycle and network listeners, initializes Audience Network and starts AdMob; it throws
     * NullPointerException when neither config nor the manifest provides an AdMob application id.
     */
    public void initializeIfNeeded() {
        if (!mediationReady || !hasStartLoading) {
            return;
        }

        LOG.debug("==> doInitializeIfNeeded");

        // The listener is added before the lifecycle observer below, so the catch-up events
        // replayed by addObserver already reach it.
        AppStateController.getInstance().listeners.add(new AppStateController.AppStateListener() {
            @Override
            public void onForeground() {
                LOG.debug("==> onAppGoForeground");
                if (adsInitialized) {
                    LOG.info("Resume ads loading");
                    resumeLoadAds(AdsManager.this);
                } else {
                    LOG.info("Mediation is not initialized yet, skip loading app open until init completes");
                }
            }

            @Override
            public void onBackground() {
                LOG.debug("==> onAppGoBackground");
                if (adsInitialized) {
                    LOG.info("Pause ads loading");
                    LOG.debug("==> pauseLoadAds");

                    // The app-open, interstitial and rewarded providers are paused the same way:
                    // when the provider has an ad unit id, its preloader in the matching cache is
                    // paused, lastLoadTime is reset to 0, and any running load Trace is stopped
                    // and dropped so no trace spans the background period.
                    AppOpenAdProvider appOpen = appOpenManager;
                    Logger appOpenLog = AppOpenAdProvider.LOG;
                    appOpenLog.debug("==> pauseLoadAd");
                    if (appOpen.adUnitId != null) {
                        appOpenLog.debug("Pause preloader: " + appOpen.adUnitId + ", isAdReady: " + appOpen.isReady());
                        AdInstance preloader = AppOpenAdCache.get(appOpen.adUnitId);
                        if (preloader != null) {
                            preloader.pause();
                        }
                        appOpen.lastLoadTime = 0L;
                        Trace trace = appOpen.loadTrace;
                        if (trace != null) {
                            trace.stop();
                            appOpen.loadTrace = null;
                        }
                    }

                    AdmobInterstitialAdProvider interstitial = interstitialManager;
                    Logger interstitialLog = AdmobInterstitialAdProvider.LOG;
                    interstitialLog.debug("==> pauseLoadAd");
                    if (interstitial.adUnitId != null) {
                        interstitialLog.debug("Pause preloader: " + interstitial.adUnitId + ", isAdReady: " + interstitial.isReady());
                        AdInstance preloader = PreloaderRegistry.get(interstitial.adUnitId);
                        if (preloader != null) {
                            preloader.pause();
                        }
                        interstitial.lastLoadTime = 0L;
                        Trace trace = interstitial.loadTrace;
                        if (trace != null) {
                            trace.stop();
                            interstitial.loadTrace = null;
                        }
                    }

                    RewardedAdProvider rewarded = rewardedManager;
                    RewardedAdProvider.LOG.debug("==> pauseLoadAd");
                    String rewardedPreloadId = rewarded.adUnitId;
                    if (rewardedPreloadId != null) {
                        AdInstance preloader = AdCache.get(rewardedPreloadId);
                        if (preloader != null) {
                            preloader.pause();
                        }
                        rewarded.lastLoadTime = 0L;
                        Trace trace = rewarded.loadTrace;
                        if (trace != null) {
                            trace.stop();
                            rewarded.loadTrace = null;
                        }
                    }

                    // The rewarded-interstitial provider held in nativeManager only has its
                    // preloader paused and its lastLoadTime cleared.
                    RewardedInterstitialAdProvider rewardedInterstitial = nativeManager;
                    RewardedInterstitialAdProvider.LOG.debug("==> pauseLoadAd");
                    String rewardedInterstitialPreloadId = rewardedInterstitial.adUnitId;
                    if (rewardedInterstitialPreloadId != null) {
                        AdInstance preloader = RewardedInterstitialAdCache.get(rewardedInterstitialPreloadId);
                        if (preloader != null) {
                            preloader.pause();
                        }
                        rewardedInterstitial.lastLoadTime = 0L;
                    }

                    // The two native providers pause through their own pauseLoadAd.
                    splashManager.pauseLoadAd();
                    preloadManager.pauseLoadAd();
                }
            }
        });
        AppStateController stateController = AppStateController.getInstance();
        androidx.lifecycle.Lifecycle processLifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        // Seeds the cached foreground flag from the current process state, where RESUMED counts as
        // foreground, and marks it observed, so AppStateController.isAppForeground stops falling
        // back to ActivityManager even before the first lifecycle event.
        AppStateController.foreground = processLifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0;
        AppStateController.lifecycleObserved = true;
        // addObserver replays lifecycle events up to the current state, so if the process is
        // already resumed the listener registered above receives onForeground right away.
        processLifecycle.addObserver(stateController.lifecycleObserver);

        // Listen for network becoming available to resume ad loading
        Context ctx = application;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Matches networks that have internet access and that the system has validated; removing
        // NOT_VPN lets VPN networks match as well.
        NetworkRequest.Builder nrb = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        nrb.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        NetworkRequest networkRequest = nrb.build();
        try {
            final long startTime = SystemClock.elapsedRealtime();
            // registerNetworkCallback reports already-satisfying networks right after
            // registration; the 1000 ms window from startTime drops those initial onAvailable
            // calls, so only later reconnections resume loading. Example: registered at 5,000 ms,
            // a callback at 5,200 ms is ignored, while one at 9,000 ms posts the resume.
            cm.registerNetworkCallback(networkRequest, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    long now = SystemClock.elapsedRealtime();
                    if (now - startTime < 1000) {
                        return;
                    }
                    LOG.debug("==> onNetworkAvailable");
                    // onAvailable runs on a ConnectivityManager thread, so the resume is posted to
                    // the main thread, where DispatchRunnable2 case 0 applies a 10 s debounce.
                    mainHandler.post(new DispatchRunnable2(AdsManager.this, 0));
                }
            });
        } catch (Exception e) {
            // A failed registration, such as a SecurityException without the network-state
            // permission, is logged and initialization continues without network-triggered
            // resumes.
            LOG.error(null, e);
        }

        // Captured before the SDK calls so AdmobInitCallback receives the start time of the whole
        // ads initialization.
        final long initAdsStart = SystemClock.elapsedRealtime();
        // Initialize Meta Audience Network
        AudienceNetworkAds.initialize(adPolicy.owner.context);

        // US privacy (CCPA) string
        InneractiveAdManager.setUSPrivacyString("1YNN");

        Logger admobLog = AdmobManager.LOG;
        admobLog.warn("Admob does not support enable log programmatically", null);
        // Test mode and the COPPA setting are pushed into admobManager before initialization; the
        // COPPA value reaches the SDK right away only if admobManager reports itself initialized
        // already.
        admobManager.setTestMode(testMode);
        admobManager.coppaSetting = config.coppaSetting;
        if (admobManager.initialized) MobileAdsHelper.applyCoppaSetting(admobManager.coppaSetting);
        // The app id comes from config first; an empty value falls back to the manifest meta-data
        // below.
        String appId = config.admobAppId;
        AdmobInitCallback initCallback = new AdmobInitCallback(this, initAdsStart);
        admobLog.info("==> initialize");
        // A repeated initialize hands the new callback to admobManager through CaseRunnable case 4
        // on TaskRunner instead of starting a second initializer thread.
        if (admobManager.initializeCalled) {
            TaskRunner.run(new CaseRunnable(4, admobManager, initCallback));
        } else {
            if (TextUtils.isEmpty(appId)) {
                Context context = admobManager.context;
                try {
                    // Reads the application meta-data bundle; a missing bundle or an unknown
                    // package leaves appId null, which the following check turns into an
                    // exception.
                    BaseBundle metaData = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (metaData != null) {
                        appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                    } else {
                        appId = null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    AdmobManager.LOG.error(null, e);
                    appId = null;
                }
            }
            if (TextUtils.isEmpty(appId)) {
                AdmobManager.LOG.error("Admob application id is empty, can not initialize", null);
                // Nothing can be initialized without an id, so the exception propagates to
                // whichever of init or startLoading made this call.
                throw new NullPointerException("applicationId should not be null");
            }
            // Marked before the thread starts so any later call takes the CaseRunnable branch; the
            // SDK setup itself runs off the calling thread.
            admobManager.initializeCalled = true;
            new Thread(new AdmobInitializer(admobManager, appId, initCallback)).start();
        }
    }

    /**
     * Creates the ad policy and the providers; loading may start once startLoading is called too.
     */
    public void init(MainApplication application) {
        // Every provider is created before mediationReady is set, so once that flag is true
        // initializeIfNeeded and the app-state listeners find no null provider fields.
        this.application = application;
        adPolicy = new AdsEnvironment(application).policy;
        admobManager = new AdmobManager(application);
        appOpenManager = new AppOpenAdProvider(application);
        interstitialManager = new AdmobInterstitialAdProvider(application);
        rewardedManager = new RewardedAdProvider(application);
        nativeManager = new RewardedInterstitialAdProvider(application);
        splashManager = new AdmobNativeAdProvider(false);
        preloadManager = new AdmobNativeAdProvider(true);
        bannerManager = new AdmobBannerAdProvider(application);
        mediationReady = true;
        initializeIfNeeded();
    }

    /**
     * Starts loading on the six non-banner providers through their doLoadAd or loadAd entry
     * points, whereas resumeLoadAds goes through load; setHeldActivity calls this for the first
     * held activity once loading has started and ads are initialized.
     */
    public void loadAds() {
        LOG.debug("==> doLoadAds");

        appOpenManager.doLoadAd();
        interstitialManager.loadAd();
        rewardedManager.doLoadAd();
        nativeManager.doLoadAd();
        splashManager.doLoadAd();
        preloadManager.doLoadAd();
    }

    public void onEnterScene(AdType adType, String scene) {
        // Listeners hear about every scene entry, banner scenes included, before any loading
        // decision is made.
        ArrayList<AdRewardListener> entries = AdListenerRegistry.instance.listeners;
        if (!entries.isEmpty()) {
            for (AdRewardListener listener : entries) {
                listener.onEnterScene(adType, scene);
            }
        }

        if (adType == AdType.Banner) return;
        AdLoader loader;
        // Loader chosen by the position of the ad type in AdType
        switch (adType.ordinal()) {
            case 0:
                loader = interstitialManager;
                break;
            case 1:
                loader = rewardedManager;
                break;
            case 3:
                loader = splashManager;
                break;
            case 4:
                loader = preloadManager;
                break;
            case 5:
                loader = appOpenManager;
                break;
            case 6:
                loader = nativeManager;
                break;
            default:
                loader = null;
                break;
        }
        // Loading is nudged only after initialization and only when the provider has nothing
        // ready, so re-entering a scene with a cached ad sends no extra request.
        if (loader != null && adsInitialized && !loader.isReady()) {
            LOG.debug("Ad not ready on enterScene, nudge loading, adType: " + adType);
            loader.load();
        }
    }

    /**
     * Null-safe, so it returns false before init has created the providers.
     */
    public boolean isInterstitialReady() {
        return interstitialManager != null && interstitialManager.isReady();
    }

    /**
     * Reports the readiness of splashManager alone.
     */
    public boolean isSecondaryReady() {
        return splashManager != null && splashManager.isReady();
    }

    /**
     * Before initialization, returns a pending presenter queued in pendingPresenters. Afterwards,
     * returns null when no native unit id is configured or the policy forbids loading; otherwise
     * it returns a new AdmobNativeAdPresenter at once while its PresenterRunnable is posted to the
     * main thread and runs later.
     */
    public NativeAdPresenter createNativePresenter(NativeAdListener nativeAdListener) {
        if (!adsInitialized) {
            LOG.debug("Ads is not initialized, create PendingNativeAdPresenter");
            PendingPresenters pending = this.pendingPresenters;
            PendingPresenters.PendingNativeAdPresenter pendingPresenter =
                    new PendingPresenters.PendingNativeAdPresenter(pending, nativeAdListener);
            pending.pendingNativePresenters.add(pendingPresenter);
            return pendingPresenter;
        }
        if (TextUtils.isEmpty(config.nativeAdUnitId)) return null;
        if (!adPolicy.shouldLoadAds()) return null;
        BaseNativeAdPresenter presenter = new AdmobNativeAdPresenter();
        presenter.adListener = nativeAdListener;
        mainHandler.post(new PresenterRunnable(0, this, presenter));
        return presenter;
    }

    /**
     * The COPPA value is copied to admobManager only once it exists; before init this just stores
     * the config, and initializeIfNeeded copies the setting later.
     */
    public void setConfig(AdUnitConfig config) {
        this.config = config;
        if (admobManager != null) {
            admobManager.coppaSetting = config.coppaSetting;
            if (admobManager.initialized) MobileAdsHelper.applyCoppaSetting(admobManager.coppaSetting);
        }
    }

    /**
     * Only the first activity is kept; later calls are ignored while HeldActivityHolder still
     * holds one. Storing that first activity also runs loadAds when loading has started and ads
     * are initialized.
     */
    public void setHeldActivity(Activity activity) {
        LOG.debug("setHeldActivity, heldActivity: " + activity.getClass().getSimpleName());
        if (HeldActivityHolder.getInstance().activity == null) {
            HeldActivityHolder.getInstance().activity = activity;
            if (hasStartLoading && adsInitialized) loadAds();
        }
    }

    /**
     * Null-safe check that also requires a non-empty ad unit id for the type; it starts no
     * loading.
     */
    public boolean canShowAd(AdType adType, String scene) {
        return adPolicy != null
                && adPolicy.shouldShowAd(adType, scene)
                && config != null
                && !TextUtils.isEmpty(config.getAdUnitId(adType));
    }

    /**
     * Each failure path calls onAdFailed once and returns: missing config or provider, policy
     * refusal, no ready ad, a null ad unit id, or an empty poll. On success the callback travels
     * with the ad to AppOpenAdListener, which receives the ad's later events.
     */
    public void showAppOpenAd(Activity activity, String scene, final AppOpenAdCallback callback) {
        if (config != null) {
            AppOpenAdProvider provider = appOpenManager;
            if (provider != null) {
                Logger providerLog = AppOpenAdProvider.LOG;
                providerLog.debug("==> showAd, activity: " + activity + ", scene: " + scene);
                if (!provider.adManager.adPolicy.shouldShowAd(AdType.AppOpen, scene)) {
                    providerLog.debug("Skip showAd, should not show");
                    callback.onAdFailed();
                    return;
                }
                if (!provider.isReady()) {
                    providerLog.error("AppOpen Ad is not ready, fail to show", null);
                    callback.onAdFailed();
                    return;
                }
                String preloadId = provider.adUnitId;
                if (preloadId == null) {
                    providerLog.error("PreloadId is null, fail to show", null);
                    callback.onAdFailed();
                    return;
                }
                // The ad is polled from AppOpenAdCache by ad unit id; a missing preloader counts
                // the same as an empty poll.
                AdInstance preloader = AppOpenAdCache.get(preloadId);
                gh.a_2 ad;
                if (preloader == null) {
                    ad = null;
                } else {
                    ad = (gh.a_2) preloader.poll();
                }
                if (ad == null) {
                    providerLog.error("pollAd returned null, fail to show", null);
                    callback.onAdFailed();
                    return;
                }
                // Each show gets a fresh random request id, which is passed to the listener
                // together with the scene.
                String requestId = UUID.randomUUID().toString();
                ad.setAdEventCallback(new AppOpenAdListener(provider, preloadId, ad, scene, requestId, callback));
                ad.show(activity);
                return;
            }
        }
        callback.onAdFailed();
    }

    /**
     * Checks run in this order: initialization (a queued pending presenter if not yet), a
     * non-empty banner unit id, the load and show policy, fh.a_2.a(), then the provider's own
     * config, unit id and policy. Any failure after the first returns null; on success the
     * presenter is returned at once while the load is queued on the container.
     */
    public BannerPresenter showBannerAd(AppBaseActivity activity, ViewGroup container, String scene, final BannerAdCallback callback) {
        if (!adsInitialized) {
            LOG.debug("Ads is not initialized, create PendingBannerAdPresenter");
            PendingPresenters pending = this.pendingPresenters;
            PendingPresenters.PendingBannerAdPresenter pendingPresenter =
                    new PendingPresenters.PendingBannerAdPresenter(pending, activity, container, scene, callback);
            pending.pendingBannerPresenters.add(pendingPresenter);
            return pendingPresenter;
        }
        if (TextUtils.isEmpty(config.bannerAdUnitId)) return null;
        AdType bannerType = AdType.Banner;
        if (!adPolicy.shouldLoadAds()) return null;
        if (!adPolicy.shouldShowAd(bannerType, scene)) return null;

        AdmobBannerAdProvider provider = bannerManager;
        AdsManager providerManager = provider.adManager;
        Logger bannerLog = AdmobBannerAdProvider.LOG;
        if (!fh.a_2.a()) {
            bannerLog.debug("MobileAds is not initialized yet, skip showing banner");
            return null;
        }
        AdUnitConfig providerConfig = providerManager.config;
        if (providerConfig == null) return null;
        String adUnitId = AdmobUtils.getAdUnitId(bannerType, TextUtils.isEmpty(null) ? providerConfig.bannerAdUnitId : null);
        if (TextUtils.isEmpty(adUnitId)) {
            bannerLog.debug("BannerAdUnitId is empty, do not load");
            return null;
        }
        if (!providerManager.adPolicy.shouldLoadAds()) {
            bannerLog.debug("Skip showAd, should not load");
            return null;
        }
        if (!providerManager.adPolicy.shouldShowAd(bannerType, scene)) {
            bannerLog.debug("Skip showAd, should not show");
            return null;
        }
        hh.b_2 bannerView = new hh.b_2(activity);
        AdmobBannerAdProvider.AdmobBannerController presenter =
                new AdmobBannerAdProvider.AdmobBannerController(scene, bannerView);
        // View.post runs the load on the UI thread, after the container is attached if it is not
        // yet, so the returned presenter exists before any ad arrives.
        container.post(new BannerAdLoadTask(provider, container, bannerView, activity, callback, adUnitId, scene));
        return presenter;
    }

    /**
     * Same flow as showAppOpenAd for interstitials: PreloaderRegistry supplies the preloaded ad
     * and InterstitialFullScreenListener receives the callback with a fresh request id.
     */
    public void showInterstitialAd(Activity activity, String scene, final InterstitialAdCallback callback) {
        if (config != null) {
            AdmobInterstitialAdProvider provider = interstitialManager;
            if (provider != null) {
                Logger providerLog = AdmobInterstitialAdProvider.LOG;
                if (!provider.adManager.adPolicy.shouldShowAd(AdType.Interstitial, scene)) {
                    providerLog.debug("Skip showAd, should not show");
                    callback.onAdFailed();
                    return;
                }
                if (!provider.isReady()) {
                    providerLog.error("Interstitial Ad is not ready, fail to to show", null);
                    callback.onAdFailed();
                    return;
                }
                String preloadId = provider.adUnitId;
                if (preloadId == null) {
                    providerLog.error("PreloadId is null, fail to show", null);
                    callback.onAdFailed();
                    return;
                }
                AdInstance preloader = PreloaderRegistry.get(preloadId);
                InterstitialAd ad;
                if (preloader == null) {
                    ad = null;
                } else {
                    ad = (InterstitialAd) preloader.poll();
                }
                if (ad == null) {
                    providerLog.error("pollAd returned null, fail to show", null);
                    callback.onAdFailed();
                    return;
                }
                String requestId = UUID.randomUUID().toString();
                ad.setAdEventCallback(new InterstitialFullScreenListener(provider, preloadId, ad, scene, requestId, callback));
                ad.show(activity);
                return;
            }
        }
        callback.onAdFailed();
    }

    /**
     * Only the first call proceeds; it then calls initializeIfNeeded, which does nothing until
     * init has also run.
     */
    public void startLoading() {
        LOG.debug("==> startLoading");

        if (hasStartLoading) {
            LOG.debug("mHasStartLoading is true, don't start again");
            return;
        }

        SystemClock.elapsedRealtime();
        hasStartLoading = true;
        initializeIfNeeded();
    }

    /**
     * Runs at most once per manager through secondaryLoaded: it cancels any pending
     * secondaryLoadTimeout, unregisters the app-open listener, then loads the remaining ads. When
     * AdMob is not initialized, or its remaining adapters were already started, loadSecondary runs
     * synchronously on the caller's thread; otherwise the adapters are set up on a new thread that
     * is handed loadSecondary.
     */
    public void triggerSecondaryAdsLoad() {
        if (secondaryLoaded) return;
        secondaryLoaded = true;
        mainHandler.removeCallbacks(secondaryLoadTimeout);
        if (secondaryLoadTask != null) {
            AdListenerRegistry.instance.listeners.remove(secondaryLoadTask);
            secondaryLoadTask = null;
        }
        LOG.info("==> triggerSecondaryAdsLoad: init secondary adapters, then load other ads");
        AdmobManager admob = admobManager;
        LoadSecondaryAdsRunnable loadSecondary = new LoadSecondaryAdsRunnable(this, 0);
        if (!admob.initialized) {
            AdmobManager.LOG.debug("Admob is not initialized yet, skip initializing remaining adapters");
            loadSecondary.run();
            return;
        }
        if (admob.remainingAdaptersInitialized) {
            loadSecondary.run();
            return;
        }
        admob.remainingAdaptersInitialized = true;
        AdmobManager.LOG.info("==> initializeRemainingAdapters (after app open settled)");
        new Thread(new com.applovin.impl.mediation.ads.InitRemainingAdaptersStep(1, admob, loadSecondary)).start();
    }

    /**
     * Common view of a provider used by onEnterScene: isReady reports whether an ad is cached and
     * load asks for one.
     */
    public interface AdLoader {
        boolean isReady();

        void load();
    }

    /**
     * Every method defaults to a no-op, so callers override only the events they need.
     */
    public interface InterstitialAdCallback {
        default void onAdFailed() {}

        default void onAdClosed() {}

        default void onAdShowed() {}
    }

    public interface NativeAdListener {
        void onNativeAdLoaded();
    }

    public interface NativeAdLoadListener extends NativeAdListener {}

    /**
     * Returned by createNativePresenter as either a pending presenter or a BaseNativeAdPresenter
     * subclass.
     */
    public interface NativeAdPresenter {
        void showAd(ViewGroup container, NativeAdLayout layout, String scene, AdCallback callback);

        void destroy();
    }

    /**
     * showAd and destroy are final, so subclasses customize showing only through doShowAd.
     */
    public abstract static class BaseNativeAdPresenter<NativeAd, NativeAdLoader> implements NativeAdPresenter {
        public qh.c_2 adWrapper;
        public NativeAdListener adListener;
        /**
         * Chooses which NativePresenterRegistry set destroy removes this presenter from:
         * preloadPresenters when true, presenters otherwise.
         */
        public boolean pendingDestroy;
        public String adUnitId;
        /**
         * Set by destroy after the wrapped ad is released and the presenter unregistered.
         */
        public boolean destroyed;
        public String scene;

        @Override
        public final void showAd(ViewGroup container, NativeAdLayout layout, String scene, AdCallback callback) {
            doShowAd(container, layout, scene, callback);
        }

        /**
         * Releases the wrapped ad if there is one, removes this presenter from the registry set
         * that pendingDestroy selects, and then marks it destroyed.
         */
        @Override
        public final void destroy() {
            BaseNativeAdPresenter presenter = (AdmobNativeAdPresenter) this;
            qh.c_2 ad = presenter.adWrapper;
            if (ad != null) {
                ad.destroy();
            }
            NativePresenterRegistry registry = NativePresenterRegistry.getInstance();
            // pendingDestroy must not change after registration. Otherwise the presenter is removed
            // from the wrong set and stays registered in the other.
            if (presenter.pendingDestroy) {
                registry.preloadPresenters.remove(presenter);
            } else {
                registry.presenters.remove(presenter);
            }
            destroyed = true;
        }

        public abstract void doShowAd(ViewGroup container, NativeAdLayout layout, String scene, AdCallback callback);
    }

    public interface BannerAdCallback {
        default void onAdShowed() {}
    }

    /**
     * Returned by showBannerAd as either a pending presenter or an AdmobBannerController.
     */
    public interface BannerPresenter {
        void resume();

        void destroy();

        void pause();
    }

    public interface AppOpenAdShowCallback extends AppOpenAdCallback {}

    public interface AppOpenAdCallback {
        default void onAdFailed() {}

        default void onAdClosed() {}

        default void onAdShowed() {}
    }

    /**
     * Callback for one native show; both events default to no-ops.
     */
    public interface AdCallback {
        default void onAdFailed() {}

        default void onAdShowed() {}
    }
}
