/*
 * Runs a network speed test on screen and shows its progress as it goes. The bound presenter is
 * started in onCreate only on a fresh launch, then reports back through the view callbacks.
 * Location results fill the location row, and download and then upload progress update the speed
 * labels, the line chart and the gauge. The finish callbacks store the averages and stop the
 * gauge. gaugeView is assigned only in onCheckComplete(true), and only onConnectionError checks it
 * for null. Once upload ends, whether it succeeded or failed, both results go out as one analytics
 * event, and finish always passes through an interstitial ad first.
 */
package fancy.lib.networkspeed.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import app.ads2.AdPlacementOwner;
import app.ads2.AdsManager;
import adtype.AdType;
import analytics.AnalyticsTracker;
import chart.SpeedChartHelper;
import contract.NetworkSpeedTestView;
import app.toolbar.ui.ToolbarView;
import app.core.JsonValueParser;
import core.StringConcat;
import gauge.GaugeAnimationListener;
import gauge.GaugeAnimationUpdater;
import interstitial.InterstitialAdHelper;
import app.launch.ProVersionChecker;
import app.ui.listener.ExitDialogClickListener;
import app.ui.listener.GaugeListener;
import app.ui.listener.SwitchCallback;
import util.LocaleHelper;
import speedmodel.FormattedSpeed;
import app.speed.NetworkSpeedUtils;
import b10.TitleBackClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import fancy.lib.networkspeed.ui.view.GaugeEndListener;
import fancy.lib.networkspeed.ui.view.GaugeView;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * The annotation binds NetworkSpeedTestPresenter, which every method here reaches through
 * presenterDelegate.getPresenter().
 */
@BindPresenter(NetworkSpeedTestPresenter.class)
public class NetworkSpeedTestMainActivity extends AppBaseActivity<NetworkSpeedTestPresenter>
        implements NetworkSpeedTestView, AdPlacementOwner {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Bound to the main looper, so the runnables posted one second after upload ends run on the UI
     * thread; onDestroy removes every pending callback so none runs after destruction.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until onCheckComplete(true) looks it up and starts its intro animation.
     */
    public GaugeView gaugeView;
    public SpeedChartHelper speedChartHelper;
    public TextView errorText;
    public LottieAnimationView lottieAnimation;
    public View lottieContainer;
    public TextView downloadSpeedText;
    public TextView uploadSpeedText;
    public View locationContainer;
    public TextView locateInfoText;
    public TextView ipInfoText;
    public View adPlaceholder;
    /**
     * Last reported speeds in bits per second: progress callbacks overwrite them and finish
     * callbacks replace them with the average, and reportTestResult reads both.
     */
    public long downloadSpeed;
    public long uploadSpeed;
    /**
     * Both start false, so reportTestResult reports "failure" for any stage that never reached its
     * finished callback.
     */
    public boolean downloadSuccess = false;
    public boolean uploadSuccess = false;
    /**
     * Created once in onCreate if absent, and destroyed and cleared in onDestroy.
     */
    public AdsManager.NativeAdPresenter adHandle;

    /**
     * Builds "value unit" and shrinks only the unit: for a value "12.5" and unit "Mbps" the text
     * is "12.5 Mbps", and the span runs from index 5 (just past the space) to 9, covering "Mbps".
     */
    public static SpannableString formatSpeed(long bitsPerSecond) {
        FormattedSpeed formattedSpeed = NetworkSpeedUtils.formatBitsPerSecond(bitsPerSecond);
        String speedText = StringConcat.concat(formattedSpeed.value, " ", formattedSpeed.unit);
        final SpannableString spannableString = new SpannableString(speedText);
        // Uses the system display metrics rather than the activity's; 12 sp becomes pixels rounded
        // by +0.5, e.g. scaledDensity 2.0 gives 24.5, truncated to 24 px.
        float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        int smallTextSize = (int) (12 * density + 0.5f);
        // Show the unit in a smaller font than the value
        spannableString.setSpan(
                new AbsoluteSizeSpan(smallTextSize),
                formattedSpeed.value.length() + 1,
                speedText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public final void onLocationResolved(String ipInfo, String countryCode) {
        // Pairs the UI language with the reported country code, so getDisplayCountry names the
        // country in the user's language, e.g. language "fr" and code "DE" give "Allemagne".
        Locale locale = new Locale(LocaleHelper.getCurrentLocale().getLanguage(), countryCode);
        locateInfoText.setText(locale.getDisplayCountry(LocaleHelper.getCurrentLocale()));
        ipInfoText.setText(ipInfo);
        locationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showUnknownLocation() {
        locateInfoText.setText(getString(R.string.text_unknown));
        ipInfoText.setText(getString(R.string.text_unknown));
        locationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDownloadProgress(long speedBitsPerSecond) {
        // The chart gets bits per second divided by 1024 twice (5,242,880 gives 5.0), while the
        // gauge receives the raw value.
        downloadSpeed = speedBitsPerSecond;
        downloadSpeedText.setText(formatSpeed(speedBitsPerSecond));
        speedChartHelper.addDownloadPoint(speedBitsPerSecond / 1024.00f / 1024.00f);
        gaugeView.setValue(speedBitsPerSecond, GaugeView.GaugeMode.Download);
    }

    @Override
    public final void onDownloadFinished(long averageSpeed) {
        // The average replaces the last progress value in the field, the label and the chart
        // before the gauge animation stops.
        downloadSuccess = true;
        downloadSpeed = averageSpeed;
        downloadSpeedText.setText(formatSpeed(averageSpeed));
        speedChartHelper.addDownloadPoint(averageSpeed / 1024.00f / 1024.00f);
        gaugeView.stopAnimation();
    }

    @Override
    public final void onDownloadFailed() {
        gaugeView.stopAnimation();
        // downloadSpeed keeps the last progress value, which reportTestResult later reports next
        // to the "failure" status.
        downloadSuccess = false;
    }

    @Override
    public final void onUploadProgress(long speedBitsPerSecond) {
        uploadSpeed = speedBitsPerSecond;
        uploadSpeedText.setText(formatSpeed(speedBitsPerSecond));
        speedChartHelper.addUploadPoint(speedBitsPerSecond / 1024.00f / 1024.00f);
        gaugeView.setValue(speedBitsPerSecond, GaugeView.GaugeMode.Upload);
    }

    @Override
    public final void onUploadFinished(long averageSpeed) {
        // The flag and average are set before reportTestResult so the event carries the final
        // upload figure.
        uploadSuccess = true;
        uploadSpeed = averageSpeed;
        speedChartHelper.addUploadPoint(averageSpeed / 1024.00f / 1024.00f);
        reportTestResult();
        uploadSpeedText.setText(formatSpeed(averageSpeed));
        // Schedules a runnable built with this activity to run one second later; onDestroy cancels
        // it if the activity goes first.
        mainHandler.postDelayed(new com.ironsource.lifecycle.c_2(this, 1), 1000L);
        gaugeView.stopAnimation();
        // Remember when the last speed test was completed
        long currentTimeMillis = System.currentTimeMillis();
        // Records the completion time in the private "network_speed_test" preferences under
        // "last_network_speed_test_time"; nothing is written when no editor is available.
        SharedPreferences sharedPreferences = getSharedPreferences("network_speed_test", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
        }
        if (editor == null) {
            return;
        }
        editor.putLong("last_network_speed_test_time", currentTimeMillis);
        editor.apply();
    }

    @Override
    public final void onUploadFailed() {
        // Reports with uploadSpeed still holding the last progress value, then follows the same
        // one-second post as the success path.
        uploadSuccess = false;
        reportTestResult();
        gaugeView.stopAnimation();
        mainHandler.postDelayed(new com.ironsource.lifecycle.c_2(this, 1), 1000L);
    }

    @Override
    public final void onServerError() {
        // Shows the error text and stops the gauge, leaving the speed fields and flags as they
        // were.
        errorText.setVisibility(View.VISIBLE);
        gaugeView.stopAnimation();
    }

    @Override
    public final void onConnectionError() {
        errorText.setVisibility(View.VISIBLE);
        // A failed trace comes before onCheckComplete has set up the gauge.
        if (gaugeView != null) {
            gaugeView.stopAnimation();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_network_speed_test);

        // Registers both ad scenes; "I_NetworkSpeedTest" is the same placement that finish later
        // shows.
        AdsManager.getInstance().onEnterScene(AdType.Interstitial, "I_NetworkSpeedTest");
        AdsManager.getInstance().onEnterScene(AdType.Native, "N_NetworkSpeedTest");

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_network_speed_test));
        configure.setBackClickListener(new TitleBackClickListener(this, 2));
        configure.apply();

        errorText = findViewById(R.id.error_text);
        lottieContainer = findViewById(R.id.lottie_container);
        lottieAnimation = findViewById(R.id.lottie_animation);
        downloadSpeedText = findViewById(R.id.tv_download_speed);
        uploadSpeedText = findViewById(R.id.tv_upload_speed);
        locationContainer = findViewById(R.id.ll_location);
        locateInfoText = findViewById(R.id.tv_locate_info);
        ipInfoText = findViewById(R.id.tv_ip_info);
        adPlaceholder = findViewById(R.id.rl_native_ad_placeholder_2);

        // Pro users get the ad container and its divider hidden; everyone else has them shown
        // explicitly.
        if (ProVersionChecker.isPro(this)) {
            findViewById(R.id.mwll_ad_container).setVisibility(View.GONE);
            findViewById(R.id.v_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.mwll_ad_container).setVisibility(View.VISIBLE);
            findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
        }

        LineChart lineChart = findViewById(R.id.SpeedChart);

        speedChartHelper = new SpeedChartHelper(this, lineChart);
        lottieContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.SpeedTestAgainClickListener(this, 1));
        // Only a fresh creation starts the test and sends the start event, so a recreated activity
        // does not start a second run.
        if (savedInstanceState == null) {
            presenterDelegate.getPresenter().start();
            AnalyticsTracker.getInstance().sendEvent("ACT_NetworkSpeedTestStart", null);
        }

        // Guards against creating a second native ad presenter while one is held.
        if (adHandle == null) {
            adHandle = AdsManager.getInstance().createNativePresenter(new SwitchCallback(this, 0));
        }
    }

    @Override
    public final void onCheckComplete(boolean isAvailable) {
        // On success the gauge is looked up and animated in; otherwise finish runs, which still
        // goes through the interstitial.
        if (isAvailable) {
            gaugeView = findViewById(R.id.gaugeView);
            gaugeView.setListener(new GaugeListener(this));
            GaugeView gauge = gaugeView;
            // Sweep the gauge arc first, then fade in the rest of the gauge
            ValueAnimator sweepAnimator = ValueAnimator.ofFloat(0.0f, 270.0f);
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, 255);
            sweepAnimator.setDuration(gauge.animationDuration).addUpdateListener(new GaugeAnimationUpdater(gauge, 0));
            sweepAnimator.addListener(new GaugeAnimationListener(gauge, alphaAnimator));
            alphaAnimator.setDuration(gauge.animationDuration / 2)
                    .addUpdateListener(animation -> GaugeView.updateAlpha(gauge, animation));
            alphaAnimator.addListener(new GaugeEndListener(gauge));
            sweepAnimator.start();
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Cleanup order: release the ad, drop the delayed posts, cancel Lottie, and stop the
        // presenter before the base class tears down.
        if (adHandle != null) {
            adHandle.destroy();
            adHandle = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        lottieAnimation.cancelAnimation();
        presenterDelegate.getPresenter().stop();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The presenter decides whether leaving needs confirmation; otherwise back behaves
        // normally.
        if (presenterDelegate.getPresenter().needsExitConfirm()) {
            new ExitConfirmDialog().showSafely(this, "ConfirmExitSpeedTestDialogFragment");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps each flag to "success" or "failure" and buckets each speed with formatSpeedRange; for
     * example, a finished download and a failed upload give download "success" and upload
     * "failure".
     */
    public final void reportTestResult() {
        String statusDownload;
        if (downloadSuccess) {
            statusDownload = "success";
        } else {
            statusDownload = "failure";
        }

        String statusUpload;
        if (uploadSuccess) {
            statusUpload = "success";
        } else {
            statusUpload = "failure";
        }

        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        HashMap map = JsonValueParser.pairsToMap(
                "speed_test_status_download", statusDownload,
                "speed_test_status_upload", statusUpload);
        map.put("speed_test_download", NetworkSpeedUtils.formatSpeedRange(downloadSpeed));
        map.put("speed_test_upload", NetworkSpeedUtils.formatSpeedRange(uploadSpeed));
        analyticsTracker.sendEvent("network_speed_test_done", map);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Every finish call in this class, including the one in onCheckComplete(false), shows the
     * interstitial first; the activity actually closes in finishAfterAd, whether the ad is skipped
     * or dismissed.
     */
    @Override
    public final void finish() {
        InterstitialAdHelper.show(this, "I_NetworkSpeedTest",
                        new InterstitialAdHelper.InterstitialAdCallback() {
                            @Override
                            public final void onAdSkipped() {
                                NetworkSpeedTestMainActivity.this.finishAfterAd();
                            }

                            @Override
                            public final void onAdDismissed(Activity activity) {
                                NetworkSpeedTestMainActivity.this.finishAfterAd();
                            }
                        });
    }

    /**
     * Confirmation dialog for leaving mid-test: the positive button has no listener, and the
     * negative "exit" button is handled by ExitDialogClickListener.
     */
    public static class ExitConfirmDialog extends ThinkDialogFragment.ActivityDialogFragment<NetworkSpeedTestMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_exit_network_speed_test);
            builder.setMessage(R.string.dialog_msg_exit_network_speed_test);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.exit, new ExitDialogClickListener(this));
            return builder.create();
        }

        /**
         * After super.onStart the dialog exists, so its negative button (-2) is greyed; a missing
         * dialog or button throws NullPointerException, which is swallowed.
         */
        @Override
        public final void onStart() {
            super.onStart();
            Context context = getContext();
            if (context != null) {
                try {
                    Dialog dialog = getDialog();
                    Objects.requireNonNull(dialog);
                    ((AlertDialog) dialog).getButton(-2)
                            .setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
                } catch (NullPointerException e) {
                }
            }
        }
    }
}
