// Stand-in for RxJava's ObservableOnSubscribe (renamed, obfuscated a): the step an observable runs for its subscriber.
package subscribe;

import emitter.Flow;

public interface OnSubscribe {
    void a(Flow.Emitter emitter);
}
