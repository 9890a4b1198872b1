package app.counter;

/**
 * A count of holders; each finished holder takes one off.
 */
public final class RefCounter {
    public int count;
}
