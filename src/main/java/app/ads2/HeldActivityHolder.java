package app.ads2;

import android.app.Activity;

/**
 * The first activity handed to AdsManager.setHeldActivity, which full-screen ads are shown from.
 */
public final class HeldActivityHolder {
    private static final HeldActivityHolder instance = new HeldActivityHolder();

    public Activity activity;

    public static HeldActivityHolder getInstance() {
        return instance;
    }
}
