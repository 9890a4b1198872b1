/*
 * Drives a Wi-Fi security screen: it tracks whether Wi-Fi is off, disconnected or connected, runs
 * scan steps in parallel, and saves the verdict as a record. onViewAttached has to run first,
 * because it creates the scanner and record manager that requestLocationPermission, startScan and
 * onViewDetached use. Connection changes reach updateState from the initial probe in
 * startWifiMonitoring and from WifiStateReceiver broadcasts. updateState compares each change with
 * mConnectionState and mPhase to choose what the view shows. startScan gives every step one shared
 * collector on the executor, and the last step to report sets the phase and writes the record.
 */
package fancy.lib.wifisecurity.ui.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.adtiny.core.AdsCore;

import fancyclean.security.battery.phonemaster.R;

import task.ScanRunnable;
import dao.RecordDao;
import permission.PermissionCallback;
import presenter.BasePresenter;
import manager.WifiRecordManager;
import model.ScanResult;
import model.WifiRecord;
import model.WifiRiskItem;
import contract.WifiSecurityContract;
import contract.WifiSecurityView;
import security.SecurityScanner;

import schedule.ScheduledTask;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import mvp.BaseView;

import scan.TypedScanStep;
import scan.WifiCheckStep;
import scan.NetworkCheckStep;

import dispatch.DispatchRunnable;

public class WifiSecurityMainPresenter extends BasePresenter implements WifiSecurityContract {

    // Scan phases
    private static final int PHASE_READY = 1;
    private static final int PHASE_CHECKING = 2;
    private static final int PHASE_SCANNED_SAFE = 3;
    private static final int PHASE_SCANNED_UNSAFE = 4;

    // Wi-Fi connection states
    private static final int CONNECT_WIFI_DISABLED = 1;
    private static final int CONNECT_DISCONNECTED = 2;
    private static final int CONNECT_CONNECTED = 3;

    /**
     * Cached pool runs each scan step on its own worker thread, so the collector can be called
     * from several threads at once.
     */
    public final ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Posts work to the main looper, the thread Android view updates must run on.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SecurityScanner mScanner;
    public WifiStateReceiver mWifiStateReceiver;
    /**
     * Captured only while the phase is PHASE_READY, with quotes stripped; the saved record carries
     * it, and after an unsafe result a new connection is compared against it.
     */
    public String mSSID;
    /**
     * Set to PHASE_READY on attach and PHASE_CHECKING by startScan; the collector sets the safe or
     * unsafe phase from a worker thread.
     */
    public int mPhase;
    public WifiRecordManager mRecordManager;
    /**
     * Starts at 0, which matches none of the CONNECT_ constants, so the first updateState call
     * always goes through.
     */
    public int mConnectionState;
    /** The checks' outcomes of the running scan, as the screen shows them. */
    public final Vector<WifiRiskItem> risks = new Vector<>();

    @Override
    public void initialize() {
        requestLocationPermission();
    }

    @Override
    public void resumeScan() {
        checkWifiState();
    }

    @Override
    public void checkWifiState() {
        // A non-null receiver means monitoring is already registered, so a resume never registers
        // a second receiver.
        if (this.mWifiStateReceiver == null) {
            startWifiMonitoring();
        }
    }

    @Override
    public void requestLocationPermission() {
        WifiSecurityView view = (WifiSecurityView) this.view;
        if (view == null) {
            return;
        }

        final String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // When both permissions are already held, the view is told at once; otherwise a
        // PermissionCallback bound to this presenter receives the answer.
        if (this.mScanner.hasPermissions(permissions)) {
            view.onLocationPermissionResult(true);
        } else {
            boolean useActivity = true;
            this.mScanner.requestPermissions(permissions, new PermissionCallback(this), useActivity);

            AdsCore.b().f();
        }
    }

    @Override
    public void startWifiMonitoring() {
        WifiSecurityView wifiSecurityView = (WifiSecurityView) this.view;
        if (wifiSecurityView == null) {
            return;
        }

        Context context = wifiSecurityView.getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The state is probed before the receiver is registered, so the view is right even if no
        // broadcast arrives; Wi-Fi on but an active network of another type, or none, counts as
        // disconnected.
        if (wifiManager.isWifiEnabled()) {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInformation = connectManager.getActiveNetworkInfo();

            if (networkInformation != null && networkInformation.getType() == ConnectivityManager.TYPE_WIFI) {
                updateState(CONNECT_CONNECTED);
            } else {
                updateState(CONNECT_DISCONNECTED);
            }
        } else {
            updateState(CONNECT_WIFI_DISABLED);
        }

        // Both actions go to one receiver; updateState ignores a broadcast that repeats the state
        // the probe already set.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        this.mWifiStateReceiver = new WifiStateReceiver();
        context.registerReceiver(this.mWifiStateReceiver, filter);

    }

    @Override
    public void startScan() {
        WifiSecurityView view = (WifiSecurityView) this.view;
        if (view == null) {
            return;
        }

        // Leaving PHASE_READY stops updateState from showing disconnects or replacing mSSID while
        // the steps run.
        this.mPhase = PHASE_CHECKING;
        this.risks.clear();

        // The collector's counter and report list are sized from this list, so a step added here
        // is counted without other changes.
        final List<WifiScanStep> steps = Arrays.asList(
                new TypedScanStep(this, 0),
                new WifiCheckStep(this),
                new NetworkCheckStep(this),
                new TypedScanStep(this, 1)
        );

        // Collects the result of every step and stores the record once all steps have reported.
        class Collector implements Consumer<ScanResult> {
            /**
             * decrementAndGet lets exactly one caller see zero: with four steps the counts go 3,
             * 2, 1, 0, and only the fourth report goes on to finish the scan.
             */
            private final AtomicInteger remaining = new AtomicInteger(steps.size());
            /**
             * A Vector, because steps add their reports from different worker threads.
             */
            private final Vector<ScanResult> reports = new Vector<>(steps.size());

            @Override
            public void accept(ScanResult result) {
                this.reports.add(result);
                if (this.remaining.decrementAndGet() != 0) {
                    return;
                }

                mMainHandler.post(new DispatchRunnable(WifiSecurityMainPresenter.this, 24));

                // Reports are read in arrival order; the first non-zero status marks the scan
                // unsafe and appends a comma and its description, then the loop stops. Statuses 0,
                // 2, 0, 0 give ",<second description>" and unsafe; all zeros leave the text empty
                // and the scan safe.
                boolean safe = true;
                StringBuilder sb = new StringBuilder();
                for (ScanResult repo : this.reports) {
                    if (repo.status != 0) {
                        sb.append(',');
                        sb.append(repo.description);
                        safe = false;
                        break;
                    }
                }

                // Written on the worker thread that delivered the last report, not on the main
                // thread.
                mPhase = safe ? PHASE_SCANNED_SAFE : PHASE_SCANNED_UNSAFE;

                WifiRecordManager recordManager = mRecordManager;
                // The timestamp is the moment the last report arrived, and the unsafe flag is the
                // inverse of safe.
                WifiRecord record = new WifiRecord(false, mSSID, System.currentTimeMillis(), !safe, sb.toString());
                RecordDao recordDao = recordManager.recordDao;
                // Updating an existing key instead of inserting keeps repeated scans from creating
                // duplicate rows for the same key.
                if (recordDao.contains(record.key)) {
                    recordDao.update(record);
                } else {
                    recordDao.insert(record);
                }
            }
        }

        Collector scanner = new Collector();
        // Each step gets its own ScanRunnable, and all of them share the same collector instance.
        for (WifiScanStep step : steps) {
            Runnable runner = new ScanRunnable(14, step, scanner);
            this.mExecutor.execute(runner);
        }

        // The view switches only after every step is submitted, so some steps may already have
        // reported.
        view.showScanningState();
    }

    @Override
    public void onViewDetached() {
        WifiSecurityView view = (WifiSecurityView) this.view;
        if (view == null) {
            return;
        }

        // Pairs with register in onViewAttached. If the view is already gone, the early return skips
        // both unregistrations.
        this.mScanner.unregister();

        if (this.mWifiStateReceiver != null) {
            Context context = view.getContext();
            // With no context the receiver stays registered and the field is kept.
            if (context != null) {
                context.unregisterReceiver(this.mWifiStateReceiver);
                this.mWifiStateReceiver = null;
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void checkLocationService() {
        WifiSecurityView view = (WifiSecurityView) this.view;
        if (view == null) {
            return;
        }

        LocationManager locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; a missing LocationManager is treated as disabled.
        boolean isGpsProviderEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGpsProviderEnabled) {
            view.onLocationServiceEnabled();
        } else {
            view.requestEnableLocationService();
            // The view is asked to prompt the user, and a ScheduledTask is posted to run 100 ms
            // later on the main thread.
            this.mMainHandler.postDelayed(new ScheduledTask(this, 5), 100L);
        }
    }

    @Override
    public void onViewAttached(BaseView view) {
        // Resetting to PHASE_READY lets the next connected update capture the SSID again.
        this.mPhase = PHASE_READY;

        // register here is paired with unregister in onViewDetached.
        this.mScanner = new SecurityScanner(((WifiSecurityView) view).getContext(), R.string.title_wifi_security);
        this.mScanner.register();

        this.mRecordManager = WifiRecordManager.getInstance(((WifiSecurityView) view).getContext());
    }

    public void updateState(@NonNull int newState) {
        WifiSecurityView view = (WifiSecurityView) this.view;
        if (view == null) {
            return;
        }

        // A repeated state changes nothing, so duplicate broadcasts do not redraw the view.
        if (newState == this.mConnectionState) {
            return;
        }

        switch (newState) {
            case CONNECT_WIFI_DISABLED:
                view.showWifiDisabled();
                break;

            case CONNECT_DISCONNECTED:
                // A disconnect is shown only before a scan; during or after one the state is still
                // stored silently.
                if (this.mPhase == PHASE_READY) {
                    view.showWifiNotConnected();
                }
                break;

            case CONNECT_CONNECTED:
                WifiManager wifiManager = (WifiManager) view.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                // Stays empty when there is no connection info; getSSID wraps the name in quotes,
                // so "Home" becomes Home.
                String ssid = "";

                if (info != null) {
                    ssid = info.getSSID().replace("\"", "");
                }

                // After an unsafe result, only a different SSID is reported; reconnecting to the
                // same one, or any connect while checking or after a safe result, shows nothing.
                if (this.mPhase == PHASE_SCANNED_UNSAFE) {
                    if (!Objects.equals(ssid, this.mSSID)) {
                        view.showWifiChanged();
                    }
                } else if (this.mPhase == PHASE_READY) {
                    this.mSSID = ssid;
                    view.showWifiConnected(ssid);
                }
                break;
        }

        // Stored even when no view method was called, so later comparisons use the newest state.
        this.mConnectionState = newState;
    }

    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            WifiSecurityView view = (WifiSecurityView) WifiSecurityMainPresenter.this.view;
            if (view == null) {
                return;
            }

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A disconnect is acted on only when coming from connected, so it cannot overwrite
                // the disabled state; intermediate states are ignored.
                if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    if (mConnectionState == CONNECT_CONNECTED) {
                        updateState(CONNECT_DISCONNECTED);
                    }
                } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    updateState(CONNECT_CONNECTED);
                }
            }

            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra is read as disabled.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    updateState(CONNECT_WIFI_DISABLED);
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED && mConnectionState == CONNECT_WIFI_DISABLED) {
                    view.showWifiNotConnected();
                    mConnectionState = CONNECT_DISCONNECTED;
                }
            }
        }
    }

    /**
     * The collector expects exactly one result from each step; a step that never reports keeps the
     * counter above zero, so the record is never written.
     */
    public interface WifiScanStep {
        void scan(Consumer<ScanResult> resultConsumer);
    }
}
