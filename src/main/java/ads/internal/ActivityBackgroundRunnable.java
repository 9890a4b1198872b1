/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 hands an AdMetaInfo and the la_2 target
 * to la_2.b. Any other kind moves a LifecycleTracker into the background state for a given
 * Activity and notifies its listeners. Target and argument are stored untyped, so the caller must
 * pass the pair of types that the chosen kind casts to; otherwise run throws ClassCastException.
 */
package ads.internal;

import android.app.Activity;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.la_2;

import java.util.ArrayList;

import lifecycle.LifecycleTracker;

import utils.ScreenUtils;

public final class ActivityBackgroundRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActivityBackgroundRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                la_2.b((la_2) target, (AdMetaInfo) argument);
                return;
            default:
                LifecycleTracker lifecycleTracker = (LifecycleTracker) target;
                Activity activity = (Activity) argument;
                lifecycleTracker.getClass();
                // The whole background transition is skipped when
                // ScreenUtils.shouldSkipBackground(false) returns true; in that case neither the
                // flag nor any listener changes.
                if (!ScreenUtils.shouldSkipBackground(false)) {
                    LifecycleTracker.LOG.debug("onBackground. activity: " + activity);
                    // The flag is cleared before any listener runs, so a listener that reads
                    // isForeground already sees false.
                    lifecycleTracker.isForeground = false;
                    ArrayList listeners = lifecycleTracker.listeners;
                    // Listeners are called in list order, starting at index 0.
                    int size = listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((LifecycleTracker.LifecycleListener) listeners.get(index)).onBackground();
                    }
                    return;
                }
                return;
        }
    }
}
