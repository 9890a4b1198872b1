package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

/**
 * The app's event tracker: each event (name plus parameters) is logged.
 * Track handlers that the start-up registers are kept in {@link #handlers}.
 */
public class AnalyticsTracker {

    public static final Logger log = new Logger("AnalyticsTracker");
    private static volatile AnalyticsTracker instance;

    public Application application;
    public Context context;
    public boolean initialized;
    public boolean started;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList handlers = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList initializedHandlers = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList propertyHandlers = new CopyOnWriteArrayList();
    private static final List<Object> userProperties = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> heldActivity;

    /** One tracked event. */
    public final Helper helper = new Helper(this);
    /** Remote config event filters: when a whitelist is set only its events are sent, else blacklisted ones are dropped. */
    public java.util.Set<String> eventWhitelist;
    public java.util.Set<String> eventBlacklist;

    /** Where the tracker keeps its once-only flags (first open, first UI open). */
    public static final class Helper {
        public final AnalyticsTracker owner;
        public final prefs.PreferenceStore store = new prefs.PreferenceStore("analytics");

        public Helper(AnalyticsTracker owner) {
            this.owner = owner;
        }
    }

    /** Event parameter maps. */
    public static final class Params {
        private Params() {
        }

        /** Builds a map from key/value pairs; a single argument is stored under "value". */
        public static Map<String, String> of(String... keysAndValues) {
            HashMap<String, String> map = new HashMap<>();
            if (keysAndValues.length == 1) {
                map.put("value", keysAndValues[0]);
                return map;
            }
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                map.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return map;
        }
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        if (instance.context == null) {
            // The app context, once start-up has set it (read directly by the first-open tasks).
            instance.context = instance.application != null ? instance.application : common.AppContextHolder.context;
        }
        return instance;
    }

    public static void sendUserProperties(List properties) {
        if (properties != null) {
            userProperties.addAll(properties);
            log.debug("User properties: " + properties);
        }
    }

    public void start() {
        started = true;
    }

    public void setHeldActivity(Activity activity) {
        heldActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public void sendEvent(String name, Map<String, ?> params) {
        java.util.Set<String> whitelist = eventWhitelist;
        java.util.Set<String> blacklist = eventBlacklist;
        if (whitelist != null && !whitelist.isEmpty() ? !whitelist.contains(name)
                : blacklist != null && blacklist.contains(name)) {
            return;
        }
        log.debug("Event: " + name + " " + (params == null ? Collections.emptyMap() : params));
    }
}
