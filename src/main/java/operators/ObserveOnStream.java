/*
 * Subscribes to the source and posts every value and error as a separate task on the executor, so
 * the downstream observer runs on the executor's threads.
 */
package operators;

import java.util.concurrent.Executor;

import streams.Stream;

/**
 * Hands on the values of the source through an executor (another thread).
 */
public class ObserveOnStream<T> extends Stream<T> {
    public final Stream<T> source;
    public final Executor executor;

    public ObserveOnStream(Stream<T> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onNext(T value) {
                // Delivery order holds only if the executor runs tasks in the order they were
                // submitted; a pool with several threads may reorder them.
                executor.execute(() -> observer.onNext(value));
            }

            @Override
            public void onError(Throwable error) {
                executor.execute(() -> observer.onError(error));
            }
        });
    }
}
