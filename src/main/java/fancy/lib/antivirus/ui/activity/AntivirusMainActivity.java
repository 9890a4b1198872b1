/*
 * Runs an antivirus scan through the bound presenter and shows it as four animated scan rows, a
 * progress counter and a spinning icon, then shows either a grouped threat list or a result page.
 * The interface callbacks each update one row, caption or counter, or recolour the screen, and
 * showDetail ends the scan by building a risk group at index 0 and a safety group at index 1.
 * run() then either flips to that list or opens the result page, and showThreat removes items from
 * the groups and recolours by the remaining risk count. Back handling depends on two flags:
 * isScanning makes back ask for confirmation, and scanning makes it do nothing. Leaving goes
 * through finish(), which shows an interstitial until proceedAfterAd sets finishAllowed. Several
 * keys in the "antivirus" preferences link visits: the last clean time, the first-visit flag and
 * the deep-scan flag.
 */
package fancy.lib.antivirus.ui.activity;

import app.ads2.AdPlacementOwner;
import app.ads2.AdsManager;
import app.antivirus.listener.MainUpdateRunnable;
import app.antivirus.listener.MainExitClickListener;
import app.antivirus.listener.MainProgressAnimatorListener;
import app.antivirus.listener.MainScanStateListener;
import app.antivirus.listener.ScanDialogClickListener;
import app.antivirus.listener.ThreatRemoveClickListener;
import app.antivirus.view.RiskThreatView;
import app.antivirus.view.ThreatScanView;
import app.launch.ProVersionChecker;
import app.remoteconfig.MultiTaskRunnable;
import app.remoteconfig.RemoteConfigManager;
import app.tasks3.DelayedTask;
import app.tasks3.MoreMenuListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

import adtype.AdType;

import com.applovin.impl.he_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;
import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import fancy.lib.antivirus.ui.view.PreserverAnimationLinearLayoutManager;
import fancy.lib.antivirus.ui.view.ProgressLineView;
import fancy.lib.antivirus.ui.view.ScanView;
import fancy.lib.common.ui.activity.PerformCleanActivity;

import fancyclean.security.battery.phonemaster.R;

import interstitial.InterstitialAdHelper;

import mvp.BindPresenter;

import scan.ScanResult2;

import utils.ScreenUtils;

import dialogs.DialogUtils;

import threatlist.RiskThreatGroup;
import threatlist.SafetyThreatGroup;
import threatlist.ThreatGroup;
import threatlist.ThreatListAdapter;

import logging.Logger;

import scanitem.ScanItemView;

import cleanresult.AnalyticsId;
import cleanresult.ResultInfo;

import compat.ReceiverRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The presenter is reached through presenterDelegate.getPresenter(); some calls cast it to
 * AntivirusMainPresenter and some call it directly.
 */
@BindPresenter(AntivirusMainPresenter.class)
public class AntivirusMainActivity extends PerformCleanActivity<RiskThreatView> implements ThreatScanView, AdPlacementOwner, Runnable {
    public static final Logger LOG = new Logger("AntivirusMainActivity");
    public RelativeLayout mainLayout;
    public ScanItemView appScanView;
    public ScanItemView virusScanView;
    public ScanItemView malwareScanView;
    public ScanItemView fileScanView;
    public ProgressLineView progressLineView;
    public TextView progressValueText;
    public TextView percentageText;
    public ImageView scanIcon;
    /**
     * Infinite rotation of scanIcon, created in showScanStarted and cancelled in run(); null until
     * the scan starts.
     */
    public ObjectAnimator scanIconObjectAnimator;
    public TextView scanProcedureText;
    public TextView threatStateText;
    public TextView threatsDetailsText;
    public TextView detailsText;
    public ThreatListAdapter threatAdapter;
    public LinearLayout resultHeaderLayout;
    /**
     * Counts 0 to 10 over two seconds from showScanPrompt; showRiskCount cancels it if it is still
     * running.
     */
    public ValueAnimator progressValueAnimator;
    public ImageView okIcon;
    public TextView resultMessageText;
    /**
     * Set in showResultView and read by startCleanResult, so the result view must be shown before
     * the clean result starts.
     */
    public ResultInfo resultInfo;
    public TitleBar titleBar;
    public ViewFlipper flipper;
    public LinearLayout resultLayout;
    /**
     * Read from the "deep_scan" intent extra with false as the default; it controls whether the
     * file row is visible and whether "has_deep_scan" is saved after the detail arrives.
     */
    public boolean deepScan;
    /**
     * Non-null only while a banner is showing; onDestroy and showResultView both destroy it and
     * null it so it is never destroyed twice.
     */
    public AdsManager.BannerPresenter bannerAd;
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;
    public TitleBar.ButtonItem settingsItem;
    /**
     * While false, every finish() call shows an interstitial instead of closing; only
     * proceedAfterAd sets it to true.
     */
    public boolean finishAllowed;
    public final AnalyticsId analyticsId = new AnalyticsId("N_Antivirus");
    /**
     * Set to true when a ScanAnimatorListener's animation starts; while it is true and isScanning
     * is false, onBackPressed does nothing.
     */
    public boolean scanning = false;
    /**
     * True from showScanStarted until showDetail; during that window back opens the exit
     * confirmation dialog.
     */
    public boolean isScanning = false;
    /**
     * Bound to the main looper, so every delayed step below runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Routes list events: a tap asks the presenter for detail, remove asks for confirmation first,
     * and ignore is passed on directly as a safety threat.
     */
    public final ThreatListAdapter.Listener threatListener = new ThreatListAdapter.Listener() {
        @Override
        public void onThreatItemClick(ThreatData threatData) {
            ((AntivirusMainPresenter) AntivirusMainActivity.this.presenterDelegate.getPresenter()).showThreatDetail(threatData);
        }

        @Override
        public void onThreatRemoveButtonClick(ThreatData threatData) {
            // The threat is parcelled under "threat_data"; DeleteThreatDialogFragment reads it
            // back under the same key, so the two keys must match.
            Bundle bundle = new Bundle();
            bundle.putParcelable("threat_data", threatData);
            DeleteThreatDialogFragment deleteThreatDialogFragment = new DeleteThreatDialogFragment();
            deleteThreatDialogFragment.setArguments(bundle);
            deleteThreatDialogFragment.showSafely(AntivirusMainActivity.this, "DeleteThreatDialogFragment");
        }

        @Override
        public void onSafetyThreatIgnoreButtonClick(ThreatData threatData) {
            ((AntivirusMainPresenter) AntivirusMainActivity.this.presenterDelegate.getPresenter()).ignoreSafetyThreat((SafetyThreatData) threatData);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_main);
        // Both ad placements enter their scene before anything is shown, so the banner check
        // further down and the interstitial in finish() apply to this visit.
        AdsManager.getInstance().onEnterScene(AdType.Interstitial, "I_TRB_Antivirus");
        AdsManager instance = AdsManager.getInstance();
        AdType adType = AdType.Banner;
        instance.onEnterScene(adType, "B_AntivirusScanning");
        getWindow().setStatusBarColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        // Read before the rows are laid out, because the file row's visibility depends on it.
        this.deepScan = getIntent().getBooleanExtra("deep_scan", false);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar = titleBar;
        ArrayList<TitleBar.ButtonItem> arrayList = new ArrayList<>();
        // Built here but hidden after the title bar is applied; run() makes it visible once the
        // threat list is on screen.
        this.settingsItem = new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_setting), new TitleBar.TextRes(R.string.settings), new MoreMenuListener(this));
        arrayList.add(this.settingsItem);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus);
        titleBar.backgroundColor = ReceiverRegistrar.getColor(titleBar.getContext(), R.color.transparent);
        // The title bar's back arrow goes to MainExitClickListener rather than onBackPressed, so
        // the scan-time confirmation in onBackPressed does not cover it.
        configure.setBackClickListener(new MainExitClickListener(this));
        titleBar.buttonItems = arrayList;
        configure.apply();
        // The settings button stays hidden until it is needed
        this.settingsItem.visible = false;
        titleBar.refresh();
        this.flipper = (ViewFlipper) findViewById(R.id.flipper);
        // These animations are played by flipper.showNext() in run(), when the scan page gives way
        // to the threat list.
        this.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));
        ScanView scanView = (ScanView) findViewById(R.id.v_scan);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main);
        // Rows are taken by index: 0 is apps, 1 is virus, 2 is malware and 3 is files; every
        // progress callback below writes to one of these.
        this.appScanView = scanView.getItemView(0);
        this.virusScanView = scanView.getItemView(1);
        this.malwareScanView = scanView.getItemView(2);
        this.fileScanView = scanView.getItemView(3);
        // The file scan row appears only in deep scan mode.
        this.fileScanView.setVisibility(this.deepScan ? View.VISIBLE : View.GONE);
        this.detailsText = (TextView) findViewById(R.id.tv_details);
        this.progressLineView = (ProgressLineView) findViewById(R.id.v_progress);
        this.progressValueText = (TextView) findViewById(R.id.tv_progress_value);
        this.percentageText = (TextView) findViewById(R.id.tv_percentage);
        this.scanIcon = (ImageView) findViewById(R.id.iv_scan);
        this.scanProcedureText = (TextView) findViewById(R.id.tv_scan_procedure);
        this.threatStateText = (TextView) findViewById(R.id.tv_threat_state);
        this.threatsDetailsText = (TextView) findViewById(R.id.tv_threats_details);
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_threats);
        this.threatAdapter = new ThreatListAdapter(this);
        this.threatAdapter.listener = this.threatListener;
        thinkRecyclerView.setAdapter(this.threatAdapter);
        thinkRecyclerView.setHasFixedSize(true);
        // A custom linear layout manager is used for the threat list, whose items are removed one
        // by one in showThreat.
        PreserverAnimationLinearLayoutManager linearLayoutManager = new PreserverAnimationLinearLayoutManager(this);
        thinkRecyclerView.setLayoutManager(linearLayoutManager);
        this.resultHeaderLayout = (LinearLayout) findViewById(R.id.ll_result_header);
        this.resultLayout = (LinearLayout) findViewById(R.id.ll_result);
        this.okIcon = (ImageView) findViewById(R.id.iv_ok);
        this.resultMessageText = (TextView) findViewById(R.id.tv_result_message);
        this.bannerAdContainer = (RelativeLayout) findViewById(R.id.v_banner_ad_container);
        this.bannerAdPlaceholder = (RelativeLayout) findViewById(R.id.v_banner_ad_placeholder);
        // Ads count as disabled for the pro version or when the "ad_config" preference
        // "is_ads_disabled" is true; only then is the banner area hidden.
        boolean adsDisabled = ProVersionChecker.isProVersion(this);
        if (!adsDisabled) {
            final SharedPreferences adConfig = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            adsDisabled = adConfig != null && adConfig.getBoolean("is_ads_disabled", false);
        }
        // INVISIBLE keeps the container's layout space, while the placeholder is removed with GONE.
        if (adsDisabled) {
            this.bannerAdContainer.setVisibility(View.INVISIBLE);
            this.bannerAdPlaceholder.setVisibility(View.GONE);
        }
        // "upgraded_non_scanned_apps_count" is reset to 0 on every entry, whether or not a scan
        // then runs.
        final SharedPreferences antivirusPrefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = (antivirusPrefs == null) ? null : antivirusPrefs.edit();
        if (edit != null) {
            edit.putInt("upgraded_non_scanned_apps_count", 0);
            edit.apply();
        }
        // "last_clean_threats_time" is written by showResultView(true); it defaults to 0 when
        // threats were never cleaned.
        long currentTimeMillis = System.currentTimeMillis();
        final SharedPreferences sharedPreferences = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        long j = (sharedPreferences == null) ? 0L : sharedPreferences.getLong("last_clean_threats_time", 0L);
        // Threats were cleaned recently: show the result directly instead of scanning again
        if (currentTimeMillis > j && currentTimeMillis - j < RemoteConfigManager.getInstance().getLong(0L, "app", "ScanVirusInEntryInterval")) {
            final SharedPreferences sharedPreferences2 = getSharedPreferences("main", Context.MODE_PRIVATE);
            // The "always_optimize_enabled" switch in the "main" preferences overrides the
            // shortcut and forces a fresh scan.
            if (sharedPreferences2 == null || !sharedPreferences2.getBoolean("always_optimize_enabled", false)) {
                // On this path no scan starts and no banner is requested, so bannerAd stays null.
                showResultView(false);
                this.finishAllowed = false;
                return;
            }
        }
        final SharedPreferences sharedPreferences3 = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        // A missing preferences object counts as a first visit, so the explanation toast shows and
        // "has_entered_antivirus" is set to keep it from showing again.
        if (sharedPreferences3 == null ? true : !sharedPreferences3.getBoolean("has_entered_antivirus", false)) {
            Toast.makeText(this, R.string.toast_virus_scan_first_time_explanation, Toast.LENGTH_LONG).show();
            final SharedPreferences sharedPreferences4 = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            final SharedPreferences.Editor edit2 = (sharedPreferences4 == null) ? null : sharedPreferences4.edit();
            if (edit2 != null) {
                edit2.putBoolean("has_entered_antivirus", true);
                edit2.apply();
            }
        }
        // The scan starts before the banner is requested, so the banner request does not hold up
        // the scan start.
        presenterDelegate.getPresenter().startScan(this.deepScan);
        AdsManager adsManager = AdsManager.getInstance();
        // The banner is shown only when the placement allows it. Once it shows, the placeholder is
        // removed and the container gets the placeholder background colour.
        if (adsManager.canShowAd(adType, "B_AntivirusScanning")) {
            this.bannerAd = adsManager.showBannerAd(this, this.bannerAdContainer, "B_AntivirusScanning", new AdsManager.BannerAdCallback() {
                @Override
                public void onAdShowed() {
                    AntivirusMainActivity.this.bannerAdPlaceholder.setVisibility(View.GONE);
                    AntivirusMainActivity.this.bannerAdContainer.setBackgroundColor(ReceiverRegistrar.getColor(AntivirusMainActivity.this, R.color.banner_ad_placeholder_bg));
                }
            });
        }
        this.finishAllowed = false;
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass teardown; the null check covers the case
        // where showResultView already destroyed it.
        AdsManager.BannerPresenter bannerPresenter = this.bannerAd;
        if (bannerPresenter != null) {
            bannerPresenter.destroy();
            this.bannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 belongs only to the uninstall screen opened by showRiskItem. The result
        // code is ignored, so the presenter rechecks whether the app is really gone after either
        // outcome.
        if (requestCode == 0) {
            LOG.info("==> onActivityResult: REQUEST_SINGLE_UNINSTALL");
            presenterDelegate.getPresenter().recheckRiskThreatUninstalled();
        }
    }

    /**
     * During a scan, back asks for confirmation instead of leaving. After the scan it is ignored
     * while scanning is set. Otherwise the default handling calls finish(), so the interstitial
     * rule there still applies.
     */
    @Override
    public void onBackPressed() {
        if (this.isScanning) {
            new ConfirmExitScanDialogFragment().showSafely(this, "ConfirmExitScanDialogFragment");
        } else if (!this.scanning) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner lifecycle follows the activity: it resumes after the superclass, and onPause
        // pauses it before the superclass.
        AdsManager.BannerPresenter bannerPresenter = this.bannerAd;
        if (bannerPresenter != null) {
            bannerPresenter.resume();
        }
    }

    @Override
    public void onPause() {
        AdsManager.BannerPresenter bannerPresenter = this.bannerAd;
        if (bannerPresenter != null) {
            bannerPresenter.pause();
        }
        super.onPause();
    }

    @Override
    public void showScanPrompt() {
        // The prompt counter rises linearly, for example to about 5 after one second, and each
        // frame is passed to MainProgressAnimatorListener.
        this.progressValueAnimator = ValueAnimator.ofInt(0, 10);
        this.progressValueAnimator.setInterpolator(new LinearInterpolator());
        this.progressValueAnimator.setDuration(2000L);
        this.progressValueAnimator.addUpdateListener(new MainProgressAnimatorListener(this));
        this.progressValueAnimator.start();
    }

    @Override
    public void showScanStarted() {
        // From here on, back opens the exit confirmation instead of leaving.
        this.isScanning = true;
        ObjectAnimator objectAnimator = this.scanIconObjectAnimator;
        if (objectAnimator != null) {
            // Listeners are removed before cancelling, so a replaced spinner's cancel does not
            // trigger any listener callbacks.
            objectAnimator.removeAllListeners();
            this.scanIconObjectAnimator.cancel();
            this.scanIconObjectAnimator = null;
        }
        // One full turn every 800 ms with a linear interpolator gives a steady spin, repeated
        // until cancelled.
        this.scanIconObjectAnimator = ObjectAnimator.ofFloat(this.scanIcon, View.ROTATION, 0.0f, 360.0f);
        this.scanIconObjectAnimator.setInterpolator(new LinearInterpolator());
        this.scanIconObjectAnimator.setDuration(800L);
        this.scanIconObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.scanIconObjectAnimator.start();
        // The app row is the first to start; the callbacks below start the virus, malware and file
        // rows in turn.
        this.appScanView.startScanning();
    }

    @Override
    public void showCleanDone() {
        // Going by the code, this callback moves the caption to malware and starts the malware
        // row.
        this.scanProcedureText.setText(R.string.desc_scan_malware);
        this.malwareScanView.startScanning();
    }

    @Override
    public void showScanDone() {
        // Starts the virus row and sets its caption.
        this.scanProcedureText.setText(R.string.desc_scan_virus);
        this.virusScanView.startScanning();
    }

    @Override
    public void showStatus(String status) {
        this.detailsText.setText(status);
    }

    @Override
    public void showRiskPrompt() {
        // Starts the file row, which is visible only in deep scan mode, and shows the external
        // storage root path as the detail line.
        this.scanProcedureText.setText(R.string.desc_scan_files);
        this.fileScanView.startScanning();
        this.detailsText.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    public void showRiskCount(int i) {
        ValueAnimator valueAnimator = this.progressValueAnimator;
        // The prompt animator is stopped only if it is still running, so a finished or missing
        // animator is left alone before the app row shows its final count.
        if (valueAnimator != null && valueAnimator.isStarted()) {
            this.progressValueAnimator.removeAllListeners();
            this.progressValueAnimator.cancel();
        }
        this.appScanView.setProgressNum(i);
        this.appScanView.finishScanning();
    }

    @Override
    public void showRiskItem(RiskThreatData riskThreatData) {
        // Opens the system uninstall screen for the risky package; onActivityResult picks up
        // request code 0 when it returns.
        Uri parse = Uri.parse("package:" + riskThreatData.packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, parse);
        startActivityForResult(intent, 0);
    }

    @Override
    public void showThreatCount(int i) {
        // Writes to the same file row as showFileScanProgress, so whichever is called last decides
        // the shown number.
        this.fileScanView.setProgressNum(i);
    }

    @Override
    public void showFileScanProgress(int i) {
        this.fileScanView.setProgressNum(i);
    }

    @Override
    public void showWarning(int i) {
        this.malwareScanView.setProgressNum(i);
    }

    @Override
    public void showIgnoredCount(int i) {
        // The same value drives both the numeric label and the progress line.
        this.progressValueText.setText(String.valueOf(i));
        this.progressLineView.setProgress(i);
    }

    @Override
    public void showDeletedCount(int i) {
        this.appScanView.setProgressNum(i);
    }

    @Override
    public void showFixedCount(int i) {
        this.virusScanView.setProgressNum(i);
    }

    @Override
    public void showResultEmpty() {
        Logger logger = ScreenUtils.LOG;
        // The developer settings screen opens in a new, cleared task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ScreenUtils.LOG.error(null, e);
            LOG.error("Fail to start development settings", null);
            return;
        }
        Toast.makeText(this, getString(R.string.text_toast_disable_usb_debugging), Toast.LENGTH_LONG).show();
    }

    public void showResultView(boolean isThreat) {
        // Shows the final page: the banner is released, the screen switches to the primary colour,
        // and the flipper is replaced by the result layout.
        AdsManager.BannerPresenter bannerPresenter = this.bannerAd;
        if (bannerPresenter != null) {
            bannerPresenter.destroy();
            this.bannerAd = null;
        }
        this.mainLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ReceiverRegistrar.getColor(this, R.color.colorPrimary));
        this.flipper.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.VISIBLE);
        String string = isThreat ? getString(R.string.text_threats_resolved) : getString(R.string.text_no_threats_found);
        // Only a result with resolved threats stamps "last_clean_threats_time", which lets
        // onCreate skip scans for the remote interval.
        if (isThreat) {
            long currentTimeMillis = System.currentTimeMillis();
            final SharedPreferences antivirusPrefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            final SharedPreferences.Editor edit = (antivirusPrefs == null) ? null : antivirusPrefs.edit();
            if (edit != null) {
                edit.putLong("last_clean_threats_time", currentTimeMillis);
                edit.apply();
            }
        }
        this.resultMessageText.setText(string);
        // Stored for startCleanResult, which passes it to showCleanResult.
        this.resultInfo = new ResultInfo(getString(R.string.title_antivirus), string);
        // Passing null groups clears the list, so the adapter keeps no threat data behind the
        // result page.
        this.threatAdapter.setGroups(null);
        this.threatAdapter.notifyDataSetChanged();
        this.handler.postDelayed(new DelayedTask(this, 2), 500L);
    }

    @Override
    public void startCleanResult() {
        // Opens the clean result on the main layout with the stored result info, the analytics id
        // and the OK icon.
        showCleanResult(9, R.id.main, this.resultInfo, this.analyticsId, this.okIcon, 0);
    }

    @Override
    public void showDetail(final ScanResult2 scanResult2) {
        // Clearing isScanning first means back no longer prompts, and any open exit confirmation
        // is dismissed by its tag.
        this.isScanning = false;
        Logger logger = DialogUtils.LOG;
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("ConfirmExitScanDialogFragment");
        if (dialogFragment != null) {
            // ThinkDialogFragment has its own safe dismiss; other dialog fragments are dismissed
            // directly, and any failure is swallowed.
            if (dialogFragment instanceof ThinkDialogFragment) {
                ((ThinkDialogFragment) dialogFragment).dismissSafely(this);
            } else {
                try {
                    dialogFragment.dismiss();
                } catch (Exception e) {
                    // Dismissing may fail when the state is already saved; ignore
                }
            }
        }
        // The header summary uses the scan's risk count, not the size of the groups built next.
        updateThreatSummary(scanResult2.getRiskCount());
        // The order is fixed: the risk group goes in at index 0 and the safety group at index 1.
        // showThreat and run() read the groups by these positions.
        ArrayList<ThreatGroup> arrayList = new ArrayList<>(3);
        ArrayList arrayList2 = new ArrayList();
        // Apps, files, privacy and others are merged into one risk list in that order, which is
        // the order the list shows them.
        arrayList2.addAll(scanResult2.apps);
        arrayList2.addAll(scanResult2.files);
        arrayList2.addAll(scanResult2.privacy);
        arrayList2.addAll(scanResult2.others);
        RiskThreatGroup riskThreatGroup = new RiskThreatGroup();
        riskThreatGroup.title = getString(R.string.text_header_risk);
        riskThreatGroup.iconResId = R.drawable.ic_vector_result_risk;
        riskThreatGroup.threats = arrayList2;
        arrayList.add(riskThreatGroup);
        ArrayList safeThreats = scanResult2.safe;
        SafetyThreatGroup safetyThreatGroup = new SafetyThreatGroup();
        safetyThreatGroup.title = getString(R.string.text_header_safe);
        safetyThreatGroup.iconResId = R.drawable.ic_vector_result_safe;
        safetyThreatGroup.threats = safeThreats;
        arrayList.add(safetyThreatGroup);
        this.threatAdapter.setGroups(arrayList);
        this.threatAdapter.notifyDataSetChanged();
        // Only a deep scan marks "has_deep_scan", and only after its results are in the list.
        if (this.deepScan) {
            final SharedPreferences antivirusPrefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = (antivirusPrefs == null) ? null : antivirusPrefs.edit();
            if (edit != null) {
                edit.putBoolean("has_deep_scan", true);
                edit.apply();
            }
        }
        // Nothing is scheduled for an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        this.handler.postDelayed(new he_2(this, 3), 1000L);
    }

    @Override
    public void showSafeCount(int i) {
        this.virusScanView.setProgressNum(i);
        this.virusScanView.finishScanning();
    }

    @Override
    public String getInterstitialAdKeyA() {
        return "I_TRA_Antivirus";
    }

    @Override
    public String getInterstitialAdKeyB() {
        return "I_TRB_Antivirus";
    }

    @Override
    public void finish() {
        // Example: the first back press calls finish() with the flag false, so the interstitial
        // shows; proceedAfterAd then sets the flag and calls finish() again, which closes.
        if (this.finishAllowed) {
            super.finish();
            return;
        }
        InterstitialAdHelper.show(this, "I_TR_Antivirus", new MainScanStateListener(this));
    }

    public void updateThreatSummary(int i) {
        // Example: i = 3 shows the danger state and the plural "threats found" text rendered as
        // HTML; i = 0 shows the safe state and hides the details line.
        if (i > 0) {
            this.threatStateText.setText(R.string.text_threat_danger);
            this.threatsDetailsText.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.desc_threats_found, i, Integer.valueOf(i))));
            return;
        }
        this.threatStateText.setText(R.string.text_threat_safe);
        this.threatsDetailsText.setVisibility(View.GONE);
    }

    @Override
    public void updateScanCount(int i) {
        // The malware row shows its final count and stops animating.
        this.malwareScanView.setProgressNum(i);
        this.malwareScanView.finishScanning();
    }

    @Override
    public void showUninstalledCount(int i) {
        // Any uninstalled count above 0 turns the status bar, background, counters and row numbers
        // to the danger colour; 0 turns them to the safe colour.
        int i2 = i > 0 ? R.color.antivirus_danger_01 : R.color.antivirus_safe_01;
        getWindow().setStatusBarColor(getResources().getColor(i2));
        if (i > 0) {
            this.mainLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            this.progressValueText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            this.percentageText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            applyProgressColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            return;
        }
        this.mainLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        this.progressValueText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        this.percentageText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        applyProgressColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
    }

    @Override
    public void showThreat(ThreatData threatData) {
        // Removal compares with equals and goes through each item, so every equal entry is
        // dropped, not just the first.
        ThreatListAdapter adapter = this.threatAdapter;
        // Drop the threat from its group: risk threats live in group 0, safety threats in group 1
        if (threatData instanceof RiskThreatData) {
            // The casts rely on showDetail having placed a RiskThreatGroup at index 0 and a
            // SafetyThreatGroup at index 1.
            Iterator iterator = ((RiskThreatGroup) adapter.allGroups.get(0)).threats.iterator();
            while (iterator.hasNext()) {
                if (((RiskThreatData) iterator.next()).equals(threatData)) {
                    iterator.remove();
                }
            }
        } else if (threatData instanceof SafetyThreatData) {
            Iterator iterator = ((SafetyThreatGroup) adapter.allGroups.get(1)).threats.iterator();
            while (iterator.hasNext()) {
                if (((SafetyThreatData) iterator.next()).equals(threatData)) {
                    iterator.remove();
                }
            }
        }
        // Only non-empty groups are shown
        adapter.shownGroups = new ArrayList<>();
        // Example: after removing the only risk item, group 0 has no items, so only the safety
        // group stays in shownGroups, while allGroups still holds both.
        for (int i = 0; i < adapter.allGroups.size(); i++) {
            if (adapter.allGroups.get(i).getItemCount() != 0) {
                adapter.shownGroups.add(adapter.allGroups.get(i));
            }
        }
        adapter.updateGroups(adapter.shownGroups);
        this.threatAdapter.notifyDataSetChanged();
        int riskCount = 0;
        List<ThreatGroup> groups = this.threatAdapter.allGroups;
        if (groups != null && !groups.isEmpty()) {
            // Group 0 stays in allGroups even when it is empty, so this reads the current risk
            // count, and it is 0 once all risks are gone.
            riskCount = this.threatAdapter.allGroups.get(0).getItemCount();
        }
        updateResultStyle(riskCount);
        updateThreatSummary(riskCount);
        // Once no risks remain, MainUpdateRunnable is posted 1.8 s later with true.
        if (riskCount == 0) {
            this.handler.postDelayed(new MainUpdateRunnable(this, true), 1800L);
        }
    }

    public void updateResultStyle(int i) {
        // The presenter is told the new risk count before the screen is recoloured.
        presenterDelegate.getPresenter().onRiskCountChanged(i);
        int i2 = i > 0 ? R.color.antivirus_danger_01 : R.color.antivirus_safe_01;
        getWindow().setStatusBarColor(ReceiverRegistrar.getColor(this, i2));
        if (i > 0) {
            this.mainLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            // Unlike showUninstalledCount, this also recolours the result header that sits above
            // the threat list.
            this.resultHeaderLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            this.progressValueText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            this.percentageText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            applyProgressColor(ReceiverRegistrar.getColor(this, R.color.antivirus_danger_01));
            return;
        }
        this.mainLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        this.resultHeaderLayout.setBackgroundColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        this.progressValueText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        this.percentageText.setTextColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
        applyProgressColor(ReceiverRegistrar.getColor(this, R.color.antivirus_safe_01));
    }

    public void applyProgressColor(int i) {
        // All four rows get the colour, including the file row even when it is hidden.
        this.appScanView.setProgressNumColor(i);
        this.virusScanView.setProgressNumColor(i);
        this.malwareScanView.setProgressNumColor(i);
        this.fileScanView.setProgressNumColor(i);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTotalCount(int scanCount) {
        // The plural form is chosen by scanCount, which is also the number put into the text.
        this.detailsText.setText(getResources().getQuantityString(R.plurals.desc_apps_scanned, scanCount, scanCount));
    }

    /**
     * Posted (as he_2 kind 3) a second after the scan's detail: the spinner stops, then the threat
     * list shows, or the result page when nothing was found.
     */
    @Override
    public void run() {
        if (this.scanIconObjectAnimator != null) {
            this.scanIconObjectAnimator.cancel();
        }
        if (this.threatAdapter.shownGroups.isEmpty()) {
            showResultView(false);
            return;
        }
        this.flipper.showNext();
        // The settings button, hidden since onCreate, appears only when the threat list is shown.
        this.settingsItem.visible = true;
        this.titleBar.refresh();
    }

    /**
     * The interstitial that finish() asked for has shown or failed: leave now.
     */
    public void proceedAfterAd() {
        // The flag must be set before finish(); otherwise finish() would request the interstitial
        // again.
        this.finishAllowed = true;
        finish();
    }

    /**
     * Sets scanning on start so back presses are ignored. On end it posts the next step 500 ms
     * later.
     */
    public static final class ScanAnimatorListener extends AnimatorListenerAdapter implements Runnable {
        /**
         * The listener holds the activity so it can set scanning and post onto the activity's
         * handler.
         */
        public final AntivirusMainActivity activity;

        public ScanAnimatorListener(AntivirusMainActivity antivirusMainActivity) {
            this.activity = antivirusMainActivity;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.activity.scanning = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            this.activity.handler.postDelayed(new MultiTaskRunnable(this, 1), 500L);
        }

        /**
         * The last step: opens the result page.
         */
        @Override
        public void run() {
            this.activity.startCleanResult();
        }
    }

    public static class DeleteThreatDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            // The fragment must be created with arguments holding "threat_data", as
            // onThreatRemoveButtonClick does; otherwise getArguments() is null and this line
            // throws.
            ThreatData threatData = (ThreatData) getArguments().getParcelable("threat_data");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_title_confirm_to_delete);
            // Delete hands the same threat to ThreatRemoveClickListener; the red positive and grey
            // negative colours are turned on by their flags.
            builder.setPositiveButton(R.string.delete, new ThreatRemoveClickListener(this, threatData), true);
            int color = ReceiverRegistrar.getColor(getActivity(), R.color.index_color_red_start);
            builder.positiveButtonColorEnabled = true;
            builder.positiveButtonColor = color;
            // Cancel has no listener, so it only closes the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            int color1 = ReceiverRegistrar.getColor(getActivity(), R.color.th_text_gray);
            builder.negativeButtonColorEnabled = true;
            builder.negativeButtonColor = color1;
            return builder.create();
        }
    }

    /**
     * Shown by onBackPressed under the tag "ConfirmExitScanDialogFragment", which showDetail uses
     * to find and dismiss it when the scan ends.
     */
    public static class ConfirmExitScanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_exit_scan_virus);
            // Continue has no listener, so it only closes the dialog and the scan goes on; exit
            // goes to ScanDialogClickListener with kind 0.
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.exit, new ScanDialogClickListener(this, 0));
            int color = ReceiverRegistrar.getColor(getActivity(), R.color.th_text_gray);
            builder.negativeButtonColorEnabled = true;
            builder.negativeButtonColor = color;
            return builder.create();
        }
    }
}
