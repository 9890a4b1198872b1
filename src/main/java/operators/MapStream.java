/*
 * Wraps a source stream. Each subscribe call subscribes an inner observer to the source, which
 * applies the mapper to every value and forwards the result, and passes errors through unchanged.
 */
package operators;

import streams.Stream;

/**
 * Hands on each value turned by the mapper.
 */
public class MapStream<T, R> extends Stream<R> {
    public final Stream<T> source;
    public final Mapper<? super T, ? extends R> mapper;

    public MapStream(Stream<T> source, Mapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(Observer<? super R> observer) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onNext(T value) {
                R result;
                try {
                    result = mapper.apply(value);
                } catch (Throwable e) {
                    // A throwing mapper sends its exception downstream instead of a value, so the
                    // observer gets onError rather than onNext for that item.
                    observer.onError(e);
                    return;
                }
                observer.onNext(result);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }

    public interface Mapper<T, R> {
        R apply(T value) throws Exception;
    }
}
