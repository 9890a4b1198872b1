/*
 * Process-wide registry holding a map of requests guarded by the lock object a. Its method b
 * removes a request token from that map under the lock.
 */
package io.bidmachine;

import java.util.HashMap;

public final class ActiveRequestRegistry {

    public final Object a = new Object();

    public final HashMap b = new HashMap();

    public static volatile ActiveRequestRegistry c;

    /**
     * Double-checked lazy singleton. c must stay volatile so other threads never see a partly
     * built instance.
     */
    public static ActiveRequestRegistry a() {
        // Reading c into a local once keeps the common path to a single volatile read.
        ActiveRequestRegistry localInstance = c;
        if (localInstance == null) {
            synchronized (ActiveRequestRegistry.class) {
                localInstance = c;
                if (localInstance == null) {
                    c = localInstance = new ActiveRequestRegistry();
                }
            }
        }
        return localInstance;
    }

    public final void b(String token) {
        synchronized (a) {
            // Removing a token that is absent leaves the map unchanged.
            b.remove(token);
        }
    }

}
