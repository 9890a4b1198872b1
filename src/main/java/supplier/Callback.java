package supplier;

/** Supplies a fresh cache object on request. */
public interface Callback {
    Object createCache();
}
