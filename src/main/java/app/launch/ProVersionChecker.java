package app.launch;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

/**
 * Whether this install runs the paid (pro) version: only a stored purchase makes it so. It listens
 * on the event bus for purchase changes.
 */
public final class ProVersionChecker {
    public static final logging.Logger logger = new logging.Logger("ProVersionChecker");
    public static volatile ProVersionChecker instance;
    public final Context context;

    public ProVersionChecker(Context context) {
        this.context = context;
    }

    public static boolean isPro(Context context) {
        return isProVersion(context);
    }

    public static boolean isProVersion(Context context) {
        return manager.CrashReporterConfig.getInstance().getPurchaseData("default") != null;
    }

    /** Posted when a purchase is stored or cleared. */
    public static final class ProStateChangedEvent {
    }

    @Subscribe
    public void onProStateChanged(ProStateChangedEvent event) {
        logger.info("Pro version: " + isProVersion(context));
    }
}
