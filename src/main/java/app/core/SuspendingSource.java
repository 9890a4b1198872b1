/*
 * Source that exposes an lw0 and, by default, runs a suspending action against it.
 */
package app.core;

import ads_mobile_sdk.lw0;

public interface SuspendingSource extends ResourceFetcher {
    lw0 getSource();

    default Object collectWith(ia0.p_2 action, aa0.d_2 continuation) {
        Object result = action.invoke(getSource(), continuation);
        z90.a_2 suspended = z90.a_2.COROUTINE_SUSPENDED;
        // Returns the suspension marker if the action suspended; otherwise it discards the
        // action's result and returns the unit value.
        return result == suspended ? result : t90.g0_2.a;
    }
}
