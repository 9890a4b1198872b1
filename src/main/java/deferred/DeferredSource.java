package deferred;

/**
 * A value that may become available later; handlers are given to it to wait for it.
 */
public interface DeferredSource {
    void whenAvailable(AvailabilityHandler handler);
}
