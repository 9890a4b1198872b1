package app.core2;

/**
 * Takes the result of a background load.
 */
public interface ItemConsumer {
    void accept(Object result) throws Exception;
}
