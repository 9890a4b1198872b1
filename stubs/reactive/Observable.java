// Stand-in for RxJava's Observable (renamed): only its emitter, which a step hands its values to.
package reactive;

public final class Observable {
    public interface Emitter {
        void onNext(Object value);

        void onComplete();
    }
}
