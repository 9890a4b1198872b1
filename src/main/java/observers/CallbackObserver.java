/*
 * Adapts two callbacks to Stream.Observer behind a dispose flag: once dispose() sets it, later
 * values and errors are dropped. A throw from the value callback is routed to the error callback,
 * and a throw there is swallowed.
 */
package observers;

import disposables.DisposeUtils;

import streams.Stream;

/**
 * Passes values and errors to two callbacks until it is disposed.
 */
public class CallbackObserver<T> implements Stream.Observer<T>, DisposeUtils.Disposable {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    /**
     * volatile, so a dispose() on one thread is seen by onNext and onError running on another.
     */
    public volatile boolean disposed;

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onNext(T value) {
        if (disposed) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            // Goes through this.onError, so the disposed check applies again before the error
            // callback runs.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        try {
            onError.accept(error);
        } catch (Throwable ignored) {
            // An error callback that fails has nowhere left to report.
        }
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public interface Consumer<T> {
        void accept(T value) throws Exception;
    }
}
