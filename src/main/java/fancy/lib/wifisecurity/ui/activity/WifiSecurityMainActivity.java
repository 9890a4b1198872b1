/*
 * Drives the Wi-Fi security scan screen. It reacts to presenter callbacks about Wi-Fi, location
 * and permission state by switching between the not-available panel, the location panel and the
 * scan flipper. Once a network is connected, it records the start time and asks the presenter to
 * start the scan. Per-check results arriving through ScanSession.RiskCallback are not applied at
 * once; they are posted on one main-thread handler so that each lands at its own randomised time
 * after the start. Every posted task is wrapped with a weak reference to the activity, and pending
 * tasks are dropped when Wi-Fi goes away or the activity is destroyed.
 */
package fancy.lib.wifisecurity.ui.activity;

import app.ads2.AdPlacementOwner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import tasks.RiskTaskRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.ShowCleanResultTask;
import com.ironsource.SslStripResultTask;
import com.ironsource.NetAccessResultTask;
import com.ironsource.SslSplitResultTask;
import com.welvelix.common.ui.view.TitleBar;

import actions.OpenWhiteListListener;

import app.ui.action.SettingsClickListener;

import fancy.lib.common.ui.activity.PerformCleanActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

import mvp.BindPresenter;

import navigation.ChangeWifiClickListener;
import navigation.GuideButtonClickListener;

import model.WifiRiskItem;

import contract.WifiSecurityContract;
import contract.WifiSecurityMainView;

import utils.ScreenUtils;

import ui.handlers.ActionClickListener;
import ui.handlers.DialogClickListener;
import ui.handlers.DispatchRunnable;
import ui.handlers.FinishClickListener;
import ui.handlers.WeakGuardedRunnable;

import scan.ScanSession;

import cleanresult.ResultInfo;
import result.ResultTag;

import compat.ReceiverRegistrar;

@BindPresenter(WifiSecurityMainPresenter.class)
public class WifiSecurityMainActivity extends PerformCleanActivity<WifiSecurityContract>
        implements WifiSecurityMainView, ScanSession.RiskCallback, AdPlacementOwner {
    /**
     * This is the lower bound for every computed delay, so a check whose target time has already
     * passed is posted with zero delay.
     */
    public static final int ZERO_VALUE = 0;
    public ViewGroup rootLayout;
    public ResultInfo resultInfo;
    public ImageView netAccessStateIcon;
    public ImageView authStateIcon;
    public ImageView sslStripStateIcon;
    public ImageView sslSplitStateIcon;
    public TextView wifiNameText;
    public LottieAnimationView scanAnimView;
    public ViewGroup safeResultContainer;
    public ImageView okIcon;
    public ViewFlipper flipper;
    public View riskResultLayout;
    public LottieAnimationView connectingAnimView;
    public TextView wifiNotAvailableTipText;
    public Button enableWifiButton;
    public View locationNotAvailableView;
    /**
     * Set in showWifiConnected just before the scan starts, and every reveal delay is measured
     * from it. While it is still 0, elapsed time equals the full epoch time, so every delay clamps
     * to zero.
     */
    public long startTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_security_main);

        rootLayout = findViewById(R.id.main);
        flipper = findViewById(R.id.flipper);
        // The flipper animates between its children with the scan in and out animations, and it is
        // hidden whenever Wi-Fi is unavailable.
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));
        wifiNameText = findViewById(R.id.tv_wifi_name);
        TextView successText = findViewById(R.id.tv_success);
        successText.setText(R.string.text_no_threats_found);
        safeResultContainer = findViewById(R.id.v_app_is_safe);
        okIcon = findViewById(R.id.iv_ok);
        riskResultLayout = findViewById(R.id.cl_risk_result);
        scanAnimView = findViewById(R.id.lav_scan_anim);
        connectingAnimView = findViewById(R.id.lav_wifi_connecting);
        wifiNotAvailableTipText = findViewById(R.id.tv_wifi_not_available_tip);
        enableWifiButton = findViewById(R.id.btn_enable_wifi);
        netAccessStateIcon = findViewById(R.id.iv_net_access_state);
        authStateIcon = findViewById(R.id.iv_wifi_auth_state);
        sslStripStateIcon = findViewById(R.id.iv_wifi_sslstrip_state);
        sslSplitStateIcon = findViewById(R.id.iv_wifi_sslsplit_state);
        locationNotAvailableView = findViewById(R.id.cl_location_not_available);
        findViewById(R.id.btn_enable_location).setOnClickListener(new SettingsClickListener(this, 1));

        findViewById(R.id.btn_still_use).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.btn_change_wifi).setOnClickListener(new ChangeWifiClickListener(this, 1));

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_wifi_security);
        // The configure object edits this same title bar
        titleBar.titleMode = 0;
        configure.setBackClickListener(new GuideButtonClickListener(this, 1));
        configure.setButtons(getTitleButtonItems());
        configure.apply();

        // Called last so that every view the presenter can drive through the view callbacks is
        // already found and the title bar is configured.
        presenterDelegate.getPresenter().initialize();
    }

    @Override
    public final void onDestroy() {
        // Removes every queued reveal and result task so that none of them runs after the activity
        // is gone.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final boolean shouldAutoExit() {
        return true;
    }

    /**
     * True resumes the presenter's scan, and false closes the screen.
     */
    public final void onLeaveConfirmed(boolean restoreStatus) {
        if (restoreStatus) {
            presenterDelegate.getPresenter().resumeScan();
        } else {

            finish();
        }
    }

    /**
     * When scanning, the icon shows the scanning drawable with the rotate animation. Otherwise the
     * third flag picks between the two result drawables and any running animation is cleared.
     */
    public static void updateStateIcon(ImageView icon, boolean showScanning, boolean showWarn) {
        icon.setImageResource(showScanning ? R.drawable.ic_vector_security_scanning : showWarn ? R.drawable.ic_vector_security_safe : R.drawable.ic_vector_security_warn);
        if (showScanning) {
            icon.startAnimation(AnimationUtils.loadAnimation(icon.getContext(), R.anim.rotate));
        } else {
            icon.clearAnimation();
        }
    }

    @Override
    public final void showWifiDisabled() {
        // Cancels queued reveal tasks so a scan started before Wi-Fi went off no longer updates
        // the hidden scan views.
        mainHandler.removeCallbacksAndMessages(null);
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        flipper.setVisibility(View.GONE);
        findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);
        connectingAnimView.cancelAnimation();
        enableWifiButton.setText(R.string.text_enable_wifi);
        wifiNotAvailableTipText.setText(R.string.text_wifi_not_enable);
        // Both the text and the listener are rewritten each time, because showWifiNotConnected
        // reuses the same button for a different action.
        enableWifiButton.setOnClickListener(new DialogClickListener(this, 0));
    }

    // Random reveal times (ms after scan start) for the four checks, in shuffled order
    public final ArrayList<Long> timeoutSchedule = new ArrayList<Long>() {{
        // Each slot is a base value plus 0 to 999 ms, giving 500–1499, 2500–3499, 4500–5499 and
        // 6500–7499. The ranges never overlap, so the four checks always get distinct times, and
        // the shuffle decides which index holds which slot; for example, index 2 might end up
        // holding 1200.
        Random random = new Random();
        add(500L + random.nextInt(1000));
        add(2500L + random.nextInt(1000));
        add(4500L + random.nextInt(1000));
        add(6500L + random.nextInt(1000));
        Collections.shuffle(this);
    }};

    @Override
    public final void onRiskAssessed(WifiRiskItem wifiRisk) {
        // Uses slot index 2, with delay equal to the slot time minus the time since start. For
        // example, a slot of 5000 and a callback 1800 ms after start give a delay of 3200; a
        // callback at 6000 ms clamps to 0.
        WeakGuardedRunnable a = wrapWeakTask(new SslStripResultTask(2, this, wifiRisk));
        long timePast = System.currentTimeMillis() - startTime;
        long timeRemain = timeoutSchedule.get(2) - timePast;
        timeRemain = Math.max(ZERO_VALUE, timeRemain);
        mainHandler.postDelayed(a, timeRemain);
    }

    @Override
    public final void onScanCompleted(Vector<WifiRiskItem> wifiRisks) {

        // Records in the private "wifi_security" preferences that a scan has finished at least
        // once; the null checks skip the write when no editor is available.
        SharedPreferences prefs = getSharedPreferences("wifi_security", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
        if (edit != null) {
            edit.putBoolean("has_scanned_wifi_security", true);
            edit.apply();
        }
        WeakGuardedRunnable a = wrapWeakTask(new DispatchRunnable(0, this, wifiRisks));
        long timePast = System.currentTimeMillis() - startTime;
        // The completion target falls between 7500 and 8999 ms after start, which is later than
        // the largest possible check slot (7499), so with on-time callbacks the overall result
        // follows all four checks. For example, a random value of 600 with 2000 ms elapsed gives a
        // delay of 6100.
        long timeRemain = 7500 + new Random().nextInt(1500) - timePast;
        timeRemain = Math.max(ZERO_VALUE, timeRemain);
        mainHandler.postDelayed(a, timeRemain);
    }

    @Override
    public final void onRiskDetected(WifiRiskItem wifiRisk) {
        // Uses slot index 1, with the same clamp as the other per-check callbacks.
        WeakGuardedRunnable a = wrapWeakTask(new RiskTaskRunnable(3, this, wifiRisk));
        long timePast = System.currentTimeMillis() - startTime;
        long timeRemain = timeoutSchedule.get(1) - timePast;
        timeRemain = Math.max(ZERO_VALUE, timeRemain);
        mainHandler.postDelayed(a, timeRemain);
    }

    @Override
    public final void onRiskVerified(WifiRiskItem wifiRisk) {
        // Uses slot index 3.
        WeakGuardedRunnable a = wrapWeakTask(new SslSplitResultTask(2, this, wifiRisk));
        long timePast = System.currentTimeMillis() - startTime;
        long timeRemain = timeoutSchedule.get(3) - timePast;
        timeRemain = Math.max(ZERO_VALUE, timeRemain);
        mainHandler.postDelayed(a, timeRemain);
    }

    @Override
    public final void onRiskScanned(WifiRiskItem wifiRisk) {
        // Uses slot index 0.
        WeakGuardedRunnable a = wrapWeakTask(new NetAccessResultTask(2, this, wifiRisk));
        long timePast = System.currentTimeMillis() - startTime;
        long timeRemain = timeoutSchedule.get(0) - timePast;
        timeRemain = Math.max(ZERO_VALUE, timeRemain);
        mainHandler.postDelayed(a, timeRemain);
    }

    @Override
    public final void showScanningState() {
        // All four check icons are put into the scanning state with the rotate animation before
        // the scan animation starts.
        updateStateIcon(netAccessStateIcon, true, false);
        updateStateIcon(authStateIcon, true, false);
        updateStateIcon(sslStripStateIcon, true, false);
        updateStateIcon(sslSplitStateIcon, true, false);
        scanAnimView.playAnimation();
    }

    @Override
    public final String getStartTrackingKey() {
        return "I_TRA_WifiSecurity";
    }

    @Override
    public final String getEndTrackingKey() {
        return "I_TRB_WifiSecurity";
    }

    @Override
    public final void showCleanResult() {
        if (resultInfo == null) {
            // Created here only when showSafeState has not already set the switched-network
            // message, so the page falls back to "no threats found".
            resultInfo = new ResultInfo(getString(R.string.title_wifi_security), getString(R.string.text_no_threats_found));
        }
        openResultPage(12, R.id.main, resultInfo, new ResultTag("N_TR_WifiSecurity"), okIcon, 500);
    }

    public final ArrayList<TitleBar.ButtonItem> getTitleButtonItems() {
        ArrayList<TitleBar.ButtonItem> list = new ArrayList<>();
        list.add(new TitleBar.ButtonItem(new TitleBar.IconRes(), new TitleBar.TextRes(R.string.title_white_list),
                new OpenWhiteListListener(this)));
        return list;
    }

    @Override
    public final void showSafeState() {
        // Switches the status bar and background for the safe outcome, then animates the ok icon
        // to full scale over 500 ms. The result task is posted one second later through the same
        // handler, so a later removeCallbacksAndMessages can still cancel it.
        ScreenUtils.setLightStatusBar(getWindow(), false);
        rootLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, com.ironsource.adqualitysdk.sdk.R.color.colorPrimary));
        safeResultContainer.setVisibility(View.VISIBLE);
        riskResultLayout.setVisibility(View.GONE);
        okIcon.setVisibility(View.VISIBLE);
        okIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).start();
        resultInfo = new ResultInfo(getString(R.string.title_wifi_security), getString(R.string.text_risky_wifi_switched));
        WeakGuardedRunnable a = wrapWeakTask(new ShowCleanResultTask(this, 2));
        mainHandler.postDelayed(a, 1000);
    }

    /**
     * A single main-looper handler carries every delayed task of this screen, so one
     * removeCallbacksAndMessages(null) call clears them all.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Pairs the task with a fresh weak reference to this activity; every delayed post in this
     * class goes through here.
     */
    public final WeakGuardedRunnable wrapWeakTask(Runnable task) {
        WeakReference weakReference = new WeakReference(this);
        return new WeakGuardedRunnable(weakReference, task);
    }

    @Override
    public final void showLocationNotAvailable() {
        locationNotAvailableView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLocationNotAvailable() {
        locationNotAvailableView.setVisibility(View.GONE);
        // After the location panel is hidden, control goes back to the presenter to recheck the
        // Wi-Fi state.
        presenterDelegate.getPresenter().checkWifiState();
    }

    @Override
    public final void showWifiConnected(String wifiName) {
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.GONE);
        flipper.setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);
        connectingAnimView.cancelAnimation();
        wifiNameText.setText(wifiName);
        TextView riskWifiNameText = findViewById(R.id.tv_risk_wifi_name);
        riskWifiNameText.setText(wifiName);
        // The start time must be set before startScan so that callbacks from the scan measure
        // their delays from this moment.
        startTime = System.currentTimeMillis();
        presenterDelegate.getPresenter().startScan();
    }

    @Override
    public final void showWifiNotConnected() {
        // Cancels pending tasks as showWifiDisabled does, but here the connecting animation plays
        // instead of the static logo and the button offers choosing a network.
        mainHandler.removeCallbacksAndMessages(null);
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        flipper.setVisibility(View.GONE);
        findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.GONE);
        connectingAnimView.setVisibility(View.VISIBLE);
        connectingAnimView.playAnimation();
        enableWifiButton.setText(getString(R.string.text_choose_wifi));
        wifiNotAvailableTipText.setText(R.string.text_wifi_not_connected);
        enableWifiButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void onLocationPermissionResult(boolean granted) {
        // A granted permission moves on to checking the location service; a denial shows the
        // location panel.
        if (granted) {
            presenterDelegate.getPresenter().checkLocationService();
        } else {
            showLocationNotAvailable();
        }
    }

    @Override
    public final void onLocationServiceEnabled() {
        hideLocationNotAvailable();
    }

    @Override
    public final void requestEnableLocationService() {
        showLocationNotAvailable();
    }

    /**
     * The user left the risky network after the scan: it no longer applies.
     */
    @Override
    public final void showWifiChanged() {
        showSafeState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The raw request code and results are also forwarded to the presenter's scanner. The cast
        // relies on the bound presenter being the WifiSecurityMainPresenter named in
        // BindPresenter.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((WifiSecurityMainPresenter) presenterDelegate.getPresenter()).mScanner.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static final class RiskViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after the super constructor, so itemView is already the inflated
         * row here.
         */
        public final TextView riskMessageText = itemView.findViewById(R.id.tv_risk_message);

        public RiskViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot set to false, because RecyclerView attaches rows itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wifi_risk_item, parent, false));
        }
    }
}
