package callback;

/** Receives the data that a scan request asked for. */
public interface DataCallback<T> {
}
