/*
 * Runs one of five actions, chosen by kind. Kind 0 runs a TaskCallback with the second object, and
 * kinds 1 and 2 pass their pair to static helpers. Kind 3 opens a URL in a browser presenter's tab
 * manager and then posts a background task. Any other kind handles a native ad preload. It logs,
 * tells every registered reward listener, and stops the load trace. It then matches a newly loaded
 * ad with the presenter waiting on the stack that fits the provider's full-screen flag, or puts
 * that presenter back if no ad can be taken.
 */
package app.ui.util;

import android.app.Activity;
import android.os.SystemClock;

import adtype.AdType;
import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;
import app.ads2.PresenterStacks;
import app.admob.AdmobNativeAdPresenter;
import app.admob.AdmobNativeAdProvider;
import app.admob.NativeAdListener;
import app.tasks3.BackgroundTaskRunnable;
import logging.Logger;

import com.applovin.impl.mediation.h_2;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.mb_2;
import com.ironsource.ob_2;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import java.util.ArrayList;
import java.util.Stack;
import java.util.UUID;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The callback runs inside the try, so nothing it throws leaves run or reaches the
                // thread that runs this runnable.
                try {
                    ((TaskCallback) this.first).execute(this.second);
                } catch (Throwable ignored) {
                    // failures of the callback are ignored
                }
                return;
            case 1:
                h_2.n((h_2) this.first, (Activity) this.second);
                return;
            case 2:
                mb_2.k((mb_2) this.first, (ob_2) this.second);
                return;
            case 3:
                {
                    WebBrowserPresenter webBrowserPresenter = (WebBrowserPresenter) this.first;
                    webBrowserPresenter.tabManager.openUrl((String) this.second, 0L, false);
                    // The follow-up task is posted to the presenter's handler, not run here, so it
                    // runs after this message has finished.
                    webBrowserPresenter.handler.post(new BackgroundTaskRunnable(webBrowserPresenter, 3));
                    return;
                }
            default:
                {
                    NativeAdListener nativeAdListener = (NativeAdListener) this.first;
                    String adUnitId = (String) this.second;
                    Logger log = AdmobNativeAdProvider.LOG;
                    // If no instance is found for the unit id, the log shows 0 available ads.
                    z8.l adInstance = z8.g_2.a(adUnitId);
                    AdmobNativeAdProvider admobNativeAdProvider = nativeAdListener.provider;
                    boolean fullScreen = admobNativeAdProvider.fullScreen;
                    // For example, a native provider with 2 ads logs "==> onAdPreloaded,
                    // numAdsAvailable: 2, isFullScreen: false".
                    log.debug("==> onAdPreloaded, numAdsAvailable: " + (adInstance == null ? 0 : adInstance.d()) + ", isFullScreen: " + fullScreen);
                    // Only a positive timestamp counts as a load still being timed. For example, a
                    // timestamp of 10000 and an elapsed realtime of 10450 logs "first ad loadTime:
                    // 450ms".
                    if (admobNativeAdProvider.lastLoadTimeMillis > 0) {
                        log.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - admobNativeAdProvider.lastLoadTimeMillis) + "ms");
                    }
                    // The timestamp is reset to 0 every time, so later preloads skip the load-time
                    // log until something sets it again.
                    admobNativeAdProvider.lastLoadTimeMillis = 0L;
                    ArrayList listeners = AdListenerRegistry.instance.listeners;
                    if (!listeners.isEmpty()) {
                        int size = listeners.size();
                        int i = 0;
                        // The size is read once, so only the listeners registered before the loop
                        // are notified.
                        while (i < size) {
                            Object listener = listeners.get(i);
                            i++;
                            ((AdRewardListener) listener).onAdLoaded(fullScreen ? AdType.FullScreenNative : AdType.Native);
                        }
                    }
                    Trace trace = admobNativeAdProvider.loadTrace;
                    // The trace is stopped and then cleared, so a later preload does not stop the
                    // same Trace a second time.
                    if (trace != null) {
                        trace.stop();
                        admobNativeAdProvider.loadTrace = null;
                    }
                    // take a waiting presenter of the matching kind
                    PresenterStacks stacks = PresenterStacks.getInstance();
                    Stack<AdsManager.NativeAdPresenter> nativePresenters = stacks.nativePresenters;
                    Stack<AdsManager.NativeAdPresenter> fullScreenPresenters = stacks.fullScreenPresenters;
                    AdsManager.NativeAdPresenter poll;
                    // Only the stack that matches the provider is checked. An empty stack gives
                    // null, and the branch ends without taking an ad.
                    if (fullScreen) {
                        if (!fullScreenPresenters.isEmpty()) {
                            poll = fullScreenPresenters.pop();
                        } else {
                            poll = null;
                        }
                    } else if (!nativePresenters.isEmpty()) {
                        poll = nativePresenters.pop();
                    } else {
                        poll = null;
                    }
                    // A popped presenter of any other NativeAdPresenter type fails this test and
                    // is not pushed back.
                    if (poll instanceof AdmobNativeAdPresenter) {
                        String providerAdUnitId = admobNativeAdProvider.adUnitId;
                        qh.c_2 adWrapper = null;
                        // If the provider's adUnitId is null, or no instance is found for it,
                        // adWrapper stays null.
                        if (providerAdUnitId != null) {
                            z8.l loadedInstance = z8.g_2.a(providerAdUnitId);
                            if (loadedInstance != null) {
                                // poll takes one loaded ad out of the instance, so that ad is no
                                // longer there for other consumers.
                                adWrapper = (qh.c_2) loadedInstance.poll();
                            }
                        }
                        // With no ad to hand over, the presenter goes back onto the stack it came
                        // from, ready for the next preload.
                        if (adWrapper == null) {
                            PresenterStacks presenterStacks = PresenterStacks.getInstance();
                            AdmobNativeAdPresenter waitingPresenter = (AdmobNativeAdPresenter) poll;
                            if (fullScreen) {
                                presenterStacks.fullScreenPresenters.push(waitingPresenter);
                            } else {
                                presenterStacks.nativePresenters.push(waitingPresenter);
                            }
                            return;
                        }
                        AdsManager.BaseNativeAdPresenter admobNativeAdPresenter = (AdmobNativeAdPresenter) poll;
                        // Each hand-off gives the presenter a new random UUID string in its
                        // adUnitId field.
                        admobNativeAdPresenter.adUnitId = UUID.randomUUID().toString();
                        admobNativeAdPresenter.adWrapper = adWrapper;
                        // The wrapper is set before onNativeAdLoaded, so the listener can already
                        // reach the ad.
                        admobNativeAdPresenter.adListener.onNativeAdLoaded();
                        // pendingDestroy is set after the callback and is true only for presenters
                        // taken from the full-screen stack.
                        admobNativeAdPresenter.pendingDestroy = fullScreen;
                        return;
                    }
                    return;
                }
        }
    }
}
