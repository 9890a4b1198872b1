/*
 * Holds a kind and a target and plays three roles. As an OnSubscribe, it clears disguise_lock in
 * every locked_app row and emits the number of rows changed. b(provider) connects a newly
 * available analytics connector to a deferred crash-analytics proxy. get() builds a log message
 * chosen by kind.
 */
package io.bidmachine;

import android.content.ContentValues;
import android.util.Log;

import applock.AppLockManager;

import callbacks.ValueProvider;

import connector.AnalyticsConnector;

import app.core.FormatHelper;

import crashanalytics.AnalyticsDeferredProxy;
import crashanalytics.ConnectorListener;

import crashlog.CrashLogger;

import app.database.ClipboardDbHelper;

import dispatch.EventForwarder;
import dispatch.ListenerDispatcher;

import emitter.Flow;

import events.ConnectorEventSender;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import handle.ListenerHandle;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import listeners.AnalyticsEventListener;

import logging.MessageSupplier;

import app.dao.DatabaseWrapper;

import subscribe.OnSubscribe;

import ads.WaterfallPoller;

public final class s_2
        implements MessageSupplier, OnSubscribe {
    /**
     * Only get() reads the kind: 0 selects the ad-response message, and any other value selects
     * the polling message.
     */
    public final int a;
    public final Object b_4;

    public s_2(Object target, int kind) {
        this.a = kind;
        this.b_4 = target;
    }

    @Override
    public final void a(Flow.Emitter emitter) {
        AppLockManager appLockManager = ((DisguiseLockPresenter) this.b_4).appLockManager;
        DatabaseWrapper databaseWrapper = appLockManager.lockedAppStore;
        ContentValues contentValues = new ContentValues();
        contentValues.put("disguise_lock", 0);
        // The null where clause updates every row, so the count is the number of locked_app rows.
        int update = ((ClipboardDbHelper) databaseWrapper.dbHelper).getWritableDatabase().update("locked_app", contentValues, null, null);
        // Config change listeners are notified only when at least one row changed.
        if (update > 0) {
            ConfigChangeController.notifyConfigChanged(13, appLockManager.appContext);
        }
        DisguiseLockPresenter.logger.debug("Do not disguise lock apps, succeed count: " + update);
        // Emits exactly one value, the row count, and then completes.
        emitter.onNext(update);
        emitter.onComplete();
    }

    public final void b(ValueProvider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.b_4;
        CrashLogger crashLogger = CrashLogger.instance;
        crashLogger.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        ConnectorEventSender eventSender = new ConnectorEventSender(analyticsConnector);
        ConnectorListener connectorListener = new ConnectorListener();
        // Tries the clx origin first and falls back to crash; a null handle means that
        // registration was refused.
        ListenerHandle handle = analyticsConnector.registerListener("clx", connectorListener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.registerListener("crash", connectorListener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            crashLogger.debug("Registered Firebase Analytics listener.");
            ListenerDispatcher dispatcher = new ListenerDispatcher();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            EventForwarder forwarder = new EventForwarder(eventSender);
            // Under the proxy's lock, listeners queued before the connector appeared are moved
            // into the new dispatcher. The connector listener and the proxy are then switched to
            // the same dispatcher and forwarder. Holding the lock keeps the proxy from queueing a
            // listener while the move is under way.
            synchronized (proxy) {
                Iterator<AnalyticsEventListener> it = proxy.pendingListeners.iterator();
                while (it.hasNext()) {
                    dispatcher.addListener(it.next());
                }
                connectorListener.dispatcher = dispatcher;
                connectorListener.forwarder = forwarder;
                proxy.dispatcher = dispatcher;
                proxy.forwarder = forwarder;
            }
            return;
        }
        // Reached only when both the clx and the crash registration returned null.
        crashLogger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return AdResponseAdProcessCallback.m((AdResponse) this.b_4);
            default:
                // Builds the prefix "(format) Polling started (waterfallId - id, ad unit count - "
                // and passes it to FormatHelper.concat along with the ad unit count and the
                // closing parenthesis.
                WaterfallPoller waterfallPoller = (WaterfallPoller) this.b_4;
                AdsFormat adsFormat = waterfallPoller.adsFormat;
                String waterfallId = waterfallPoller.waterfallId;
                return FormatHelper.concat(waterfallPoller.adUnits.size(), ")",
                        new StringBuilder("(").append(adsFormat).append(") Polling started (waterfallId - ").append(waterfallId)
                                .append(", ad unit count - "));
        }
    }
}
