/*
 * Wraps a source stream. Each subscribe call makes its own source subscription, with an inner
 * observer that tests every value, forwards only those that pass, and passes errors through
 * unchanged. Nothing runs until subscribe is called.
 */
package operators;

import streams.Stream;

/**
 * Hands on only the values that pass the condition.
 */
public class FilterStream<T> extends Stream<T> {
    public final Stream<T> source;
    public final Condition<? super T> condition;

    public FilterStream(Stream<T> source, Condition<? super T> condition) {
        this.source = source;
        this.condition = condition;
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onNext(T value) {
                boolean passes;
                try {
                    passes = condition.test(value);
                } catch (Throwable e) {
                    // A throwing condition becomes an error downstream and that value is dropped;
                    // later values from the source are still tested.
                    observer.onError(e);
                    return;
                }
                if (passes) {
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }

    public interface Condition<T> {
        boolean test(T value) throws Exception;
    }
}
