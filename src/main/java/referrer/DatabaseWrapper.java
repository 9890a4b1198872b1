/*
 * Handles the Install Referrer setup result. On success it stores the referrer string and an
 * install source, then tells every InstallReferrerHelper listener. A non-OK response only reaches
 * listeners as an error. The connection is ended on every path out of setup, after the listeners
 * have run.
 */
package referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.base.InstallReferrerHelper;

/**
 * Receives the Install Referrer connection: records the referrer and its utm_source as the install
 * source, tells the listeners, and closes the connection.
 */
public final class DatabaseWrapper implements InstallReferrerStateListener {
    public final Context context;
    public final InstallReferrerClient client;

    public DatabaseWrapper(Context context, InstallReferrerClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerHelper.logger.info("onInstallReferrerSetupFinished, responseCode: " + responseCode);
        // Any code other than OK, such as service unavailable or feature not supported, is passed
        // straight to the listeners.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            for (InstallReferrerHelper.Listener listener : InstallReferrerHelper.listeners) {
                listener.onInstallReferrerError(responseCode);
            }
            client.endConnection();
            return;
        }
        String referrer;
        try {
            referrer = client.getInstallReferrer().getInstallReferrer();
        } catch (RemoteException e) {
            // Here listeners hear neither a result nor an error.
            InstallReferrerHelper.logger.error("Fail to get install referrer", e);
            client.endConnection();
            return;
        }
        // Prefixing "?" makes the raw referrer a query string, so "utm_source=abc&utm_medium=x"
        // gives the source "abc".
        String source = referrer == null ? null : Uri.parse("?" + referrer).getQueryParameter("utm_source");
        SharedPreferences preferences = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
        // A referrer with no or an empty utm_source is stored as "organic". A null referrer
        // removes the install_referrer key, because putString with null removes it.
        preferences.edit().putString("install_source", TextUtils.isEmpty(source) ? "organic" : source)
                .putString("install_referrer", referrer).apply();
        for (InstallReferrerHelper.Listener listener : InstallReferrerHelper.listeners) {
            listener.onInstallReferrerReceived(referrer);
        }
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Only logged: there is no reconnect, and listeners are not told.
        InstallReferrerHelper.logger.info("onInstallReferrerServiceDisconnected");
    }
}
