/*
 * Prepares a speed test by showing the network type, Wi-Fi name, location and IP while the bound
 * presenter checks the connection. The presenter starts only on a fresh launch and answers through
 * the view callbacks. Every Wi-Fi state change ends by calling notifyNetworkChanged on the
 * presenter. When the check passes, onCheckComplete asks the presenter to start the speed test;
 * otherwise the activity finishes. playExitAnimation slides the info rows away and then opens
 * NetworkSpeedTestMainActivity, closing this screen. The nested dialog's title and message
 * resources concern Wi-Fi being unavailable.
 */
package fancy.lib.networkspeed.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import app.ads2.AdPlacementOwner;
import app.ui.sheetcallbacks.ReadyClickListener;
import contract.PrepareNetworkSpeedTestView;
import app.toolbar.ui.ToolbarOverlayView;
import app.ui.listener.ClickHandler;
import app.ui.listener.DialogClickHandler;
import app.ui.listener.PrepareDialogClickListener;
import util.LocaleHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.networkspeed.ui.presenter.PrepareNetworkSpeedTestPresenter;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;

import java.util.Locale;
import java.util.Objects;

/**
 * The annotation binds PrepareNetworkSpeedTestPresenter, reached through
 * presenterDelegate.getPresenter().
 */
@BindPresenter(PrepareNetworkSpeedTestPresenter.class)
public class PrepareNetworkSpeedTestActivity
        extends AppBaseActivity<PrepareNetworkSpeedTestPresenter>
        implements PrepareNetworkSpeedTestView, AdPlacementOwner {

    public static final int DEFAULT_FLAG = 0;
    public TextView networkTypeText;
    public TextView wifiNameText;
    public TextView locationText;
    public TextView ipText;
    public View networkTypeContainer;
    public View wifiContainer;
    public View locationContainer;
    public View ipContainer;
    public LottieAnimationView lottieAnimation;
    /**
     * Tracks the latest Wi-Fi callback: true after onWifiConnected, false after onWifiUnavailable
     * or onWifiLost; it is set before the presenter is notified.
     */
    public boolean wifiConnected = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below.
        setContentView(R.layout.activity_prepare_netowrk_speed_test);

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_network_speed_test));
        configure.setBackClickListener(new ClickHandler(this, 0));
        configure.apply();

        networkTypeText = findViewById(R.id.tv_network_type);
        wifiNameText = findViewById(R.id.tv_wifi_name);
        locationText = findViewById(R.id.tv_location);
        ipText = findViewById(R.id.tv_ip);

        networkTypeContainer = findViewById(R.id.network_type_container);
        wifiContainer = findViewById(R.id.wifi_container);
        locationContainer = findViewById(R.id.location_container);
        ipContainer = findViewById(R.id.ip_container);
        lottieAnimation = findViewById(R.id.lottie_animation);
        // The ready row gets its click handler here, before the presenter starts.
        findViewById(R.id.rl_ready).setOnClickListener(new ReadyClickListener(this, 1));

        // Only a fresh creation starts the presenter, so recreation does not rerun its checks.
        if (savedInstanceState == null) {
            presenterDelegate.getPresenter().start();
        }
    }

    @Override
    public final void onDestroy() {
        lottieAnimation.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public final void onCheckComplete(boolean isAvailable) {
        // A passing check hands over to the presenter's startSpeedTest; a failing one closes this
        // screen.
        if (isAvailable) {
            presenterDelegate.getPresenter().startSpeedTest();
        } else {
            finish();
        }
    }

    @Override
    public final void onWifiUnavailable() {
        // onWifiUnavailable and onWifiLost take the same path: clear the flag and re-derive the
        // label from the system.
        wifiConnected = false;
        updateNetworkType();
    }

    @Override
    public final void onWifiConnected(String name) {
        wifiConnected = true;
        // Shows the Wi-Fi row with the reported name and the Wi-Fi label, then notifies the
        // presenter, just as updateNetworkType does at its end.
        wifiContainer.setVisibility(View.VISIBLE);
        wifiNameText.setText(name);
        networkTypeText.setText(R.string.wifi);
        presenterDelegate.getPresenter().notifyNetworkChanged();
    }

    @Override
    public final void onWifiLost() {
        wifiConnected = false;
        updateNetworkType();
    }

    @Override
    public final void showLocation(String country, boolean toCountryName) {
        // When toCountryName is false the string is shown as given; when true it is treated as a
        // country code and shown in the UI language, e.g. "JP" under English becomes "Japan".
        if (!toCountryName) {
            locationText.setText(country);
        } else {
            Locale locale = new Locale(LocaleHelper.getCurrentLocale().getLanguage(), country);
            locationText.setText(locale.getDisplayCountry(LocaleHelper.getCurrentLocale()));
        }
    }

    @Override
    public final void showIp(String ip) {
        ipText.setText(ip);
    }

    /**
     * Each row moves to x = -width (just off the left edge) while fading to 0 over 300 ms, with
     * start delays of 0, 100, 100 and 200 ms, so the IP row ends last, at 500 ms. Only that row's
     * listener navigates.
     */
    public final void playExitAnimation() {
        networkTypeContainer.animate()
                .x(-networkTypeContainer.getWidth())
                .alpha(0)
                .setDuration(300)
                .start();

        wifiContainer.animate()
                .x(-wifiContainer.getWidth())
                .alpha(0)
                .setDuration(300)
                .setStartDelay(100)
                .start();

        locationContainer.animate()
                .x(-locationContainer.getWidth())
                .alpha(0)
                .setDuration(300)
                .setStartDelay(100)
                .start();
        ipContainer.animate()
                .x(-ipContainer.getWidth())
                .alpha(0)
                .setDuration(300)
                .setStartDelay(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // Hides the IP row, opens the main test screen and finishes this one so
                        // back does not return here.
                        ipContainer.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(PrepareNetworkSpeedTestActivity.this, NetworkSpeedTestMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .start();
    }

    /**
     * Runs when Wi-Fi is unavailable or lost. The Wi-Fi row is always hidden and its name reset.
     * The type label becomes "none" when there is no usable active network, a cellular generation
     * when READ_PHONE_STATE is granted, Wi-Fi while Wi-Fi still reports connected, and the generic
     * cellular label otherwise.
     */
    public final void updateNetworkType() {
        boolean networkAvailable = false;
        // Without a ConnectivityManager, networkAvailable stays false and the label ends as
        // "none".
        ConnectivityManager systemService = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService != null) {
            NetworkInfo network = systemService.getActiveNetworkInfo();
            // There must be an active network that reports itself available; otherwise the "none"
            // label is applied further down.
            if (network != null && network.isAvailable()) {
                networkAvailable = true;
                // The Wi-Fi entry is read to learn whether Wi-Fi still reports CONNECTED or
                // CONNECTING even though this runs after a Wi-Fi loss.
                NetworkInfo wifiNetwork = systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetwork == null
                        || wifiNetwork.getState() == null
                        || (wifiNetwork.getState() != NetworkInfo.State.CONNECTED && wifiNetwork.getState() != NetworkInfo.State.CONNECTING)) {
                    TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    // getNetworkType needs READ_PHONE_STATE on recent Android versions, so without
                    // that permission only the generic cellular label is shown.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // Examples: EDGE gives 2G, HSPAP gives 3G, LTE and IWLAN give 4G, and NR
                        // gives 5G; any other value, such as NETWORK_TYPE_UNKNOWN, falls to the
                        // generic cellular label.
                        switch (telManager.getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                networkTypeText.setText(R.string.text_network_2g);
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                networkTypeText.setText(R.string.text_network_3g);
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                            case 19: // LTE carrier aggregation
                                networkTypeText.setText(R.string.text_network_4g);
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                networkTypeText.setText(R.string.text_network_5g);
                                break;
                            default:
                                networkTypeText.setText(R.string.cellular_network);
                                break;
                        }
                    } else {
                        networkTypeText.setText(R.string.cellular_network);
                    }
                } else {
                    // Wi-Fi still reports CONNECTED or CONNECTING here. A connected Wi-Fi gets the
                    // Wi-Fi label; one still connecting carries no traffic yet, so the generic
                    // cellular label stays.
                    networkTypeText.setText(wifiNetwork.getState() == NetworkInfo.State.CONNECTED
                            ? R.string.wifi : R.string.cellular_network);
                }
            }
        }
        // These run on every path, whatever label was chosen above.
        wifiContainer.setVisibility(View.GONE);
        wifiNameText.setText(R.string.none);
        // Overrides any label with "none" when no usable active network was found.
        if (!networkAvailable) {
            networkTypeText.setText(R.string.none);
        }
        // Called last, so the presenter sees the final labels and the already-cleared
        // wifiConnected flag.
        presenterDelegate.getPresenter().notifyNetworkChanged();
    }

    /**
     * Dialog with two choices: continue, handled by DialogClickHandler, or cancel, handled by
     * PrepareDialogClickListener.
     */
    public static class WifiUnavailableDialog extends ThinkDialogFragment.ActivityDialogFragment<PrepareNetworkSpeedTestActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_not_available_wifi);
            builder.setMessage(R.string.dialog_msg_not_available_wifi);
            builder.setPositiveButton(R.string.th_continue, new DialogClickHandler(this, 0), true);
            builder.setNegativeButton(com.ironsource.adqualitysdk.sdk.R.string.cancel, new PrepareDialogClickListener(this));
            return builder.create();
        }

        @Override
        public final void onStart() {
            // The dialog exists only after super.onStart, so the negative button (-2) can be
            // greyed here; a NullPointerException from a missing dialog or button is ignored.
            super.onStart();
            Context context = getContext();
            if (context != null) {
                try {
                    Dialog dialog = getDialog();
                    Objects.requireNonNull(dialog);
                    ((AlertDialog) dialog).getButton(-2)
                            .setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
                } catch (NullPointerException ignored) {
                }
            }
        }
    }
}
