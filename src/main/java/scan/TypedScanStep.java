/*
 * Runs two Wi-Fi scan checks, chosen by type. Type 0 looks for a proxy; any other type looks for a
 * certificate authority the user has installed. Both pass their outcome to WifiCheckStep.report
 * under their own risk type, which picks the screen callback.
 */
package scan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import contract.WifiSecurityView;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.security.KeyStore;
import java.util.Collections;

import model.ScanResult;

/**
 * Type 0, SSL strip: a proxy on the network could read and rewrite the traffic. Type 1, SSL
 * split: a certificate authority the user added lets a third party open encrypted traffic.
 */
public class TypedScanStep implements WifiSecurityMainPresenter.WifiScanStep {
    public final WifiSecurityMainPresenter presenter;
    public final int type;

    public TypedScanStep(WifiSecurityMainPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void scan(Consumer<ScanResult> resultConsumer) {
        // Only 0 selects the proxy check; every other value falls through to the certificate
        // check.
        if (type == 0) {
            ConnectivityManager cm = (ConnectivityManager) ((WifiSecurityView) presenter.view).getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ProxyInfo proxy = cm == null ? null : cm.getDefaultProxy();
            // A proxy counts if either the connectivity default proxy or the JVM's
            // "http.proxyHost" property names a host. An empty host in either place is ignored.
            boolean risky = (proxy != null && !TextUtils.isEmpty(proxy.getHost())) || !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
            WifiCheckStep.report(presenter, resultConsumer, WifiCheckStep.TYPE_SSL_STRIP, risky, R.string.text_wifi_risk_proxy);
            return;
        }
        boolean risky = false;
        try {
            // AndroidCAStore lists the device's trusted CA certificates. Loading it with nulls
            // needs no password.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            for (String alias : Collections.list(keyStore.aliases())) {
                // Aliases starting with "user:" belong to certificates the user installed, as
                // opposed to system ones. The first one found is enough.
                if (alias.startsWith("user:")) {
                    risky = true;
                    break;
                }
            }
        } catch (Exception e) {
            // No readable certificate store: nothing the user added.
        }
        // The outcome is reported as TYPE_SSL_SPLIT, which report routes to onRiskVerified.
        WifiCheckStep.report(presenter, resultConsumer, WifiCheckStep.TYPE_SSL_SPLIT, risky, R.string.text_wifi_risk_user_certificate);
    }
}
