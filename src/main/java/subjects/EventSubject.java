package subjects;

import java.util.concurrent.CopyOnWriteArrayList;

import streams.Stream;

/**
 * A stream whose values are emitted by hand, to every observer subscribed at that time.
 */
public class EventSubject<T> extends Stream<T> {
    public final CopyOnWriteArrayList<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(Observer<? super T> observer) {
        observers.add(observer);
    }

    public void emit(T value) {
        for (Observer<? super T> observer : observers) {
            observer.onNext(value);
        }
    }
}
