/*
 * Drives the home screen's storage, theme, battery and network-traffic displays. onStart pushes
 * current values into the HomeView, registers this presenter on the default EventBus so the
 * MAIN-thread subscribers below can push later theme and battery changes, and adds
 * cleanStateListener to the shared traffic-stats record. onStop undoes both registrations. The
 * progress dialog lives between onViewAttached, which creates it, and onViewDetached, which
 * dismisses and drops it.
 */
package fancy.clean.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import config.ThemeColorManager;

import fancyclean.security.battery.phonemaster.R;

import battery.BatteryMonitor;

import theme.ThemeHelper;

import java.util.List;

import mvp.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import traffic.TrafficStatsListener;
import traffic.TrafficStatsRecord;

import dialog.CleanProgressDialog;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BasePresenter;

import monitor.StorageMonitorHolder;

import storage.StorageMonitor;

import logging.Logger;

import storage.StorageUsage;

import contract.HomeView;

import callback.CleanStateListener;

import stats.TrafficStatsHolder;

import traffic.NetworkSpeed;

import core.BatteryChargingEvent;
import core.BatteryPercentEvent;

public class HomePresenter extends BasePresenter {
    public static final Logger logger = Logger.forClass(HomePresenter.class);
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public CleanProgressDialog progressDialog;
    /**
     * Listener built with this presenter as its argument; it is handed to the shared traffic-stats
     * record in onStart and removed again in onStop.
     */
    public final CleanStateListener cleanStateListener = new CleanStateListener(this);

    @Override
    public final void onViewDetached() {
        // Relies on onViewAttached having created the dialog before the view is detached.
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public final void onStart() {
        // The view may already be detached; each callback here re-reads it and returns early when
        // it is null.
        HomeView homeView = (HomeView) view;
        if (homeView == null) {
            return;
        }
        Context context = homeView.getContext();

        StorageMonitor storageMonitor = StorageMonitor.getInstance(context);
        storageMonitor.getClass();
        long used = ThemeHelper.getUsed();
        long total = ThemeHelper.getTotal();
        // Storage usage is sent as a used/total pair, both read from ThemeHelper.
        homeView.setStorageUsage(new StorageUsage(used, total));

        ThemeColorManager.ThemeColors indexColorInfo = ThemeColorManager.getInstance(context)
                .getThemeColors(homeView.getContext());
        // Theme colours may not be available yet; in that case the view keeps its current look
        // until a ThemeColorsUpdateEvent arrives.
        if (indexColorInfo != null) {
            homeView.onThemeChanged(indexColorInfo);
        }

        homeView.setBatteryLevel(BatteryMonitor.getInstance(context).getPercent());
        // The battery view's visibility follows the charging flag, so it is shown only while
        // charging.
        homeView.setBatteryVisible(BatteryMonitor.getInstance(context).isCharging());

        NetworkSpeed trafficStatsSnapshot = TrafficStatsHolder.getInstance(context)
                .record.snapshot;
        // A null snapshot means there is nothing to show yet, so the view is left untouched.
        if (trafficStatsSnapshot != null) {
            homeView.setNetworkTraffic(trafficStatsSnapshot);
        }

        // onStart can run many times per attach; the check stops EventBus from being asked to
        // register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TrafficStatsHolder trafficStatsHolder = TrafficStatsHolder.getInstance(context);
        CleanStateListener listener = this.cleanStateListener;
        TrafficStatsRecord record = trafficStatsHolder.record;
        List<TrafficStatsListener> listeners = record.listeners;
        listeners.add(listener);
        // the first listener starts the monitoring
        if (listeners.size() == 1) {
            StorageMonitorHolder.getInstance(record.context).register(record.callback);
        }
        // Refresh is requested only after the listener and, for the first listener, the storage
        // callback are in place.
        record.refresh();
    }

    @Override
    public final void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HomeView homeView = (HomeView) view;
        if (homeView != null) {
            // Removal goes through the holder's removeListener, the counterpart of the direct list
            // add in onStart.
            TrafficStatsHolder
                    .getInstance(homeView.getContext())
                    .removeListener(cleanStateListener);
        }
    }

    @Override
    public final void onViewAttached(BaseView baseView) {
        HomeView homeView = (HomeView) baseView;
        progressDialog = new CleanProgressDialog(homeView.getContext(), R.string.title_junk_clean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexColorsUpdateEvent(ThemeColorManager.ThemeColorsUpdateEvent event) {
        HomeView homeView = (HomeView) view;
        if (homeView == null) {
            return;
        }
        homeView.onThemeChanged(ThemeColorManager.getInstance(homeView.getContext()).getThemeColors(homeView.getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryPercentUpdate(BatteryPercentEvent event) {
        logger.debug("==> onBatteryPercentUpdate");
        HomeView homeView = (HomeView) view;
        if (homeView == null) {
            return;
        }
        // The percent comes straight from the event; BatteryMonitor is not read again.
        homeView.setBatteryLevel(event.percent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargingChangedEvent(BatteryChargingEvent event) {
        logger.debug("==> onBatteryChargingChangedEvent, isCharging: " + event.charging);
        HomeView homeView = (HomeView) view;
        if (homeView == null) {
            return;
        }
        homeView.setBatteryVisible(event.charging);
    }
}
