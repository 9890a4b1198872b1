// Stand-in for RxJava's ObservableOnSubscribe (renamed): the step an observable runs for its subscriber.
package reactive;

import stream.Source;

public interface SourceOnSubscribe {
    void subscribe(Source.Emitter emitter);
}
