/*
 * Callback that, when told the state is enabled, refreshes EventFilterManager and leaves filtering
 * on only if at least one event or parameter rule exists. It also holds two static helpers that
 * combine a hash with a seed and a multiplier.
 */
package app.core;

import java.util.List;

import eventfilter.EventFilterManager;
import safety.GuardedCalls;

public final class SdkStateCallback implements com.facebook.internal.k_2.a_2 {

    /**
     * Adds the seed to the list's hash, then multiplies: seed 1, multiplier 31 and a list hash of
     * 5 give (5 + 1) * 31 = 186.
     */
    public static int listHash(int seed, int multiplier, List list) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static int booleanHash(int seed, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    @Override
    public void d(boolean enabled) {
        // A false argument leaves the manager's state untouched.
        if (enabled) {
            EventFilterManager manager = EventFilterManager.INSTANCE;
            // If GuardedCalls reports the manager class disabled, nothing runs; any throwable from
            // refresh goes to handleThrowable instead of propagating.
            if (!GuardedCalls.isDisabled(EventFilterManager.class)) {
                try {
                    EventFilterManager.INSTANCE.refresh();
                    if (EventFilterManager.eventRules.isEmpty() && EventFilterManager.paramRules.isEmpty()) {
                        EventFilterManager.enabled = false;
                        return;
                    }
                    EventFilterManager.enabled = true;
                    return;
                } catch (Throwable th) {
                    GuardedCalls.handleThrowable(EventFilterManager.class, th);
                    return;
                }
            }
        }
    }
}
