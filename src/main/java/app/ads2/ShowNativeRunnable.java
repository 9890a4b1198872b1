/*
 * Runs one of three actions, chosen by kind. Kind 0 does the same as PresenterRunnable but for the
 * full-screen native provider: a ready ad is used at once, otherwise the presenter waits on the
 * full-screen stack. Kind 1 passes an activity and a Long to a static AppLovinFullscreenActivity
 * method. Any other kind sends a single app event through EventDispatcher, with the string as the
 * last argument. Both EventLogger and EventDispatcher are checked with CrashGuard first, and any
 * Throwable is passed to CrashGuard.handle instead of leaving run.
 */
package app.ads2;

import com.applovin.adview.AppLovinFullscreenActivity;

import java.util.List;

import app.admob.AdmobNativeAdPresenter;
import app.admob.AdmobNativeAdProvider;
import collections.ListUtils;
import logging.Logger;
import common.TaskRunner;
import crashshield.CrashGuard;
import eventlogging.EventDispatcher;
import eventlogging.EventLogger;

public final class ShowNativeRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShowNativeRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                {
                    AdsManager adsManager = (AdsManager) first;
                    AdsManager.BaseNativeAdPresenter presenter = (AdmobNativeAdPresenter) second;
                    Logger log = AdsManager.LOG;
                    // A destroyed presenter gets no ad and is not put on any stack.
                    if (!presenter.destroyed) {
                        if (adsManager.fullScreenNativeProvider.isReady()) {
                            log.debug("FullScreenNative ad is ready, consume ad directly");
                            AdmobNativeAdProvider provider = adsManager.fullScreenNativeProvider;
                            provider.getClass();
                            TaskRunner.run(new com.applovin.impl.mediation.z_2(4, provider, presenter));
                        } else {
                            log.debug("FullScreen Native ad is not ready, push presenter");
                            // The presenter goes on fullScreenPresenters, not nativePresenters, so
                            // only a full-screen preload will pop it.
                            PresenterStacks.getInstance().fullScreenPresenters.push(presenter);
                        }
                    }
                    return;
                }
            case 1:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) first, (Long) second);
                return;
            default:
                {
                    String str = (String) first;
                    com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) second;
                    // While CrashGuard reports EventLogger as disabled, the event is dropped
                    // without sending.
                    if (CrashGuard.isDisabled(EventLogger.class)) {
                        return;
                    }
                    try {
                        // The event is wrapped in a one-element list because send takes a list of
                        // events.
                        List list = ListUtils.listOf(event);
                        EventDispatcher dispatcher = EventDispatcher.instance;
                        // A second check covers the dispatcher itself; if either class is
                        // disabled, the event is dropped.
                        if (CrashGuard.isDisabled(EventDispatcher.class)) {
                            return;
                        }
                        try {
                            EventDispatcher.instance.send(2, list, str);
                            return;
                        } catch (Throwable th2) {
                            CrashGuard.handle(EventDispatcher.class, th2);
                            return;
                        }
                    } catch (Throwable th3) {
                        CrashGuard.handle(EventLogger.class, th3);
                        return;
                    }
                }
        }
    }
}
