// Stand-in for RxJava's ObservableOnSubscribe (renamed): the step an observable runs for its subscriber.
package tasks;

import reactive.Observable;

public interface TaskSource {
    void subscribe(Observable.Emitter emitter);
}
