package provider;

import deferred.AvailabilityHandler;
import deferred.DeferredSource;
import deferred.PendingSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a deferred value's source and the handlers that wait while it is still pending.
 */
public final class DeferredProvider {
    public DeferredSource source = new PendingSource();
    public final List<AvailabilityHandler> pendingHandlers = new ArrayList<>();
}
