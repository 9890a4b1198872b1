package factory;

/** Callback type handed a single object to act on. */
public final class KeyFactory {
    private KeyFactory() {
    }

    public interface Callback {
        void invoke(Object target);
    }
}
