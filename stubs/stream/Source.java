// Stand-in for RxJava's Observable (renamed): only its emitter, which a step hands its values to.
package stream;

public final class Source {
    public interface Emitter {
        void emit(Object value);

        void complete();
    }
}
