package callback;

/**
 * A deferred piece of work.
 */
public interface Action {
    void run();
}
