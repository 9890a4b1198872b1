/*
 * Holds a dispose helper that accepts null, together with the interface it works on.
 */
package disposables;

/**
 * Ends a subscription.
 */
public final class DisposeUtils {
    private DisposeUtils() {
    }

    /**
     * A null subscription is ignored, so callers need not check before disposing.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface Disposable {
        void dispose();

        boolean isDisposed();
    }
}
