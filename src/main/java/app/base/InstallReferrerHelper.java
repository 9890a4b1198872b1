package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

/** The install source and referrer, read once from the Install Referrer service and kept in preferences. */
public final class InstallReferrerHelper {
    public static final Logger logger = new Logger("InstallReferrerHelper");
    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onInstallReferrerReceived(String referrer);

        void onInstallReferrerError(int errorCode);
    }

    public static final class InstallSource {
        /** The recorded install source, "unknown" until it has been recorded. */
        public static String get(Context context) {
            SharedPreferences preferences = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
            return preferences == null ? "unknown" : preferences.getString("install_source", "unknown");
        }
    }
}
