package deferred;

/**
 * Waits for a deferred value to become available.
 */
public interface AvailabilityHandler {
}
