/*
 * Every load and change runs on one executor and reports back through mainHandler. The
 * WifiRecordManager is fetched on the calling thread while the view is known to be attached.
 * Nearby and current SSIDs are gathered, stripped of quotes, deduplicated, and filtered against
 * the stored trusted list and against empty or unknown names.
 */
package fancy.lib.wifisecurity.ui.presenter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import ads.internal.PresenterDispatchTask;

import contract.ItemController;
import contract.WhiteListView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import manager.WifiRecordManager;

import model.WhiteListItem;

import presenter.BasePresenter;

/**
 * Loads, adds and removes trusted networks off the main thread; the nearby and current networks
 * not yet trusted are offered for adding.
 */
public class WifiSecurityWhiteListPresenter extends BasePresenter implements ItemController {
    /**
     * With a core size of 0, a maximum of 1 and an unbounded queue, tasks run one at a time in the
     * order they were submitted, so an add queued before a load is stored before the load reads.
     * The idle thread ends at once.
     */
    public final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    private WhiteListView view() {
        return (WhiteListView) view;
    }

    /**
     * The view is checked again when the posted task runs, because it may detach while the
     * background work is still running.
     */
    private void onMain(Runnable r) {
        mainHandler.post(() -> {
            if (view != null) {
                r.run();
            }
        });
    }

    @Override
    public void loadWhiteList() {
        if (view == null) {
            return;
        }
        view().showLoading();
        // The manager is fetched before the task is queued, because view may be null by the time
        // the task runs.
        WifiRecordManager manager = WifiRecordManager.getInstance(view().getContext());
        executor.execute(() -> {
            ArrayList<WhiteListItem> items = new ArrayList<>();
            for (String ssid : manager.recordDao.getWhiteList()) {
                items.add(new WhiteListItem(ssid));
            }
            onMain(() -> view().showWhiteList(items));
        });
    }

    @Override
    public void loadAlternativeWifiList() {
        if (view == null) {
            return;
        }
        Context context = view().getContext();
        WifiRecordManager manager = WifiRecordManager.getInstance(context);
        // The application context is used to get the WifiManager.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        executor.execute(() -> {
            // A LinkedHashSet drops duplicate SSIDs and keeps insertion order, so the current
            // network comes first.
            Set<String> ssids = new LinkedHashSet<>();
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && info.getSSID() != null) {
                // getSSID wraps UTF-8 names in double quotes; they are stripped so the name
                // matches the scan results and the stored list.
                ssids.add(info.getSSID().replace("\"", ""));
            }
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                for (ScanResult r : results) {
                    ssids.add(r.SSID == null ? "" : r.SSID.replace("\"", ""));
                }
            }
            // Networks that are already trusted are removed before the list is offered.
            ssids.removeAll(manager.recordDao.getWhiteList());
            ArrayList<WhiteListItem> items = new ArrayList<>();
            for (String ssid : ssids) {
                // Hidden networks give empty SSIDs, and Android reports "<unknown ssid>" when the
                // name isn't available; neither is offered.
                if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
                    items.add(new WhiteListItem(ssid));
                }
            }
            onMain(() -> view().onAlternativeListLoaded(items));
        });
    }

    @Override
    public void addToWhiteList(WhiteListItem item) {
        if (view == null) {
            return;
        }
        WifiRecordManager manager = WifiRecordManager.getInstance(view().getContext());
        executor.execute(() -> {
            manager.recordDao.addToWhiteList(item.ssid);
            onMain(() -> view().onWifiAddedToWhiteList(item));
        });
    }

    @Override
    public void removeFromWhiteList(WhiteListItem item) {
        if (view == null) {
            return;
        }
        WifiRecordManager manager = WifiRecordManager.getInstance(view().getContext());
        executor.execute(() -> {
            manager.recordDao.removeFromWhiteList(item.ssid);
            // The removal result is posted as PresenterDispatchTask kind 1, with this presenter
            // and the item.
            mainHandler.post(new PresenterDispatchTask(1, this, item));
        });
    }
}
