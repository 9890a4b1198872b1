package app.ads2;

import android.app.ActivityManager;

import java.util.LinkedHashSet;

import logging.Logger;

/**
 * 应用前后台状态统一分发器。
 * <p>
 * 监听应用进入前台/后台的生命周期事件，并通知所有注册的监听器。
 */
public final class AppStateController {

    public static final Logger logger = new Logger("AdsAppStateController");

    public static volatile AppStateController instance;

    /**
     * Whether the lifecycle state has been observed.
     * {@link #foreground} is only valid after this becomes true.
     */
    public static volatile boolean lifecycleObserved = false;
    /**
     * Cached foreground state.
     */
    public static volatile boolean foreground = false;

    /**
     * Keeps insertion order and never holds the same listener instance twice. A callback must not
     * add or remove listeners, or iterating the set throws ConcurrentModificationException.
     */
    public final LinkedHashSet<AppStateListener> listeners =
            new LinkedHashSet<AppStateListener>();

    /**
     * Lifecycle observer that records the foreground state
     * and notifies all registered listeners of the state change.
     */
    public final androidx.lifecycle.LifecycleEventObserver lifecycleObserver = new androidx.lifecycle.LifecycleEventObserver() {
        @Override
        public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                onResume(owner);
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_PAUSE) {
                onPause(owner);
            }
        }

        // onResume records foreground and calls onForeground; onPause records background and calls
        // onBackground. Both set lifecycleObserved, so the ActivityManager fallback stops after
        // the first event.
        public void onResume(androidx.lifecycle.LifecycleOwner owner) {
            logger.debug("==> onResume");
            foreground = true;
            lifecycleObserved = true;
            for (AppStateListener listener : listeners) {
                listener.onForeground();
            }
        }

        public void onPause(androidx.lifecycle.LifecycleOwner owner) {
            logger.debug("==> onPause");
            foreground = false;
            lifecycleObserved = true;
            for (AppStateListener listener : listeners) {
                listener.onBackground();
            }
        }
    };

    /**
     * 获取单例实例。
     *
     * @return 单例实例
     */
    public static AppStateController getInstance() {
        // Double-checked locking, which relies on instance being volatile.
        if (instance == null) {
            synchronized (AppStateController.class) {
                if (instance == null) {
                    instance = new AppStateController();
                }
            }
        }
        return instance;
    }

    /**
     * Check if the app is currently in the foreground.
     * Can be called before mediation initialization.
     *
     * @return true if the app is in the foreground
     */
    public static boolean isAppForeground() {
        // Until a lifecycle event or initializeIfNeeded sets lifecycleObserved, ActivityManager is
        // asked about this process. Both FOREGROUND and VISIBLE importance count as foreground.
        if (lifecycleObserved) {
            return foreground;
        }
        // Fallback: query ActivityManager directly
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        int importance = processInfo.importance;
        return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * 应用状态监听器接口。
     */
    public interface AppStateListener {
        /**
         * 应用进入后台时调用。
         */
        void onBackground();

        /**
         * 应用进入前台时调用。
         */
        void onForeground();
    }
}
