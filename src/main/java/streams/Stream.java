package streams;

import java.util.concurrent.Executor;

import operators.ObserveOnStream;

/**
 * A source of values that observers subscribe to.
 */
public abstract class Stream<T> {

    public abstract void subscribe(Observer<? super T> observer);

    /**
     * Values (and errors) of this stream are handed on through the executor.
     */
    public ObserveOnStream<T> observeOn(Executor executor) {
        return new ObserveOnStream<>(this, executor);
    }

    public interface Observer<T> {
        void onNext(T value);

        void onError(Throwable error);
    }
}
