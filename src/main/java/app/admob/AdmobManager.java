package app.admob;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsTracker;
import app.ads2.AdsInitCallback;
import logging.Logger;

/**
 * The app's hold on the AdMob SDK: its initialization state and the settings handed to it
 * (test mode, COPPA, muted, debug).
 */
public final class AdmobManager {
    public static final Logger LOG = new Logger("AdmobManager");

    public final Context context;
    public int coppaSetting;
    public boolean testMode;
    public boolean adsMuted;
    public boolean debugMode;
    public volatile boolean initializeCalled;
    public volatile boolean initialized;
    public volatile boolean initializeCompleted;
    public volatile boolean initSkipped;
    public volatile boolean remainingAdaptersInitialized;
    public final ArrayList<AdsInitCallback> pendingInitCallbacks = new ArrayList<>();

    public AdmobManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
        this.debugMode = testMode;
    }

    /** Test devices are listed only in test mode. */
    public ih.b0_2 getRequestConfiguration() {
        ArrayList<String> testDevices = new ArrayList<>();
        if (testMode) {
            String hashedId = ads.TestDeviceHelper.getHashedDeviceId(context);
            if (hashedId != null) {
                testDevices.add(hashedId);
            }
        }
        return new ih.b0_2(ih.b0_2.a_2.MAX_AD_CONTENT_RATING_UNSPECIFIED, testDevices, ih.b0_2.b_2.DEFAULT);
    }

    /** Starts the adapters left out of the first initialization; callback hears when they are done. */
    public void initializeRemainingAdapters(kh.e_2 callback) {
        callback.a(new kh.d_2());
    }

    public static void trackInitResult(String event, kh.d_2 status, long usedMillis) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("used_time", usedMillis);
        params.put("status", String.valueOf(status));
        AnalyticsTracker.getInstance().sendEvent(event, params);
    }
}
