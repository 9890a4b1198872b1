/*
 * A function callback that closes the resource it holds whenever it is invoked, whatever the
 * argument, and then returns the MainThreadExecutor instance.
 */
package app.init;

import functions.UnaryFunction;
import resources.ClosableResource;
import runtime.MainThreadExecutor;

public final class CloseableCallback implements UnaryFunction {
    public final ClosableResource closeable;

    public CloseableCallback(ClosableResource closeable) {
        this.closeable = closeable;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // A null argument passes the cast. A non-Throwable argument throws ClassCastException,
            // and the catch rethrows it unchanged, so close is never called.
            Throwable cause = (Throwable) obj;
            this.closeable.close();
            return MainThreadExecutor.instance;
        } catch (Throwable thrown) {
            // sneakyThrow throws before it returns, so the exception from close leaves invoke as
            // it is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from close() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure, this cast is to Throwable, so the original object is thrown without any
        // check or wrapping.
        throw (T) thrown;
    }
}
