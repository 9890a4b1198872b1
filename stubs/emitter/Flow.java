// Stand-in for RxJava's Observable (renamed): only its emitter, which a step hands its values to.
package emitter;

public final class Flow {
    public interface Emitter {
        void onNext(Object value);

        void onComplete();
    }
}
