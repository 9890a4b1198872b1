package deferred;

/**
 * The source of a value that is not available yet: it keeps no handler itself, the provider that
 * holds it keeps them until the value arrives.
 */
public final class PendingSource implements DeferredSource {
    @Override
    public void whenAvailable(AvailabilityHandler handler) {
    }
}
