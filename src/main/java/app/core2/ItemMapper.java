package app.core2;

/**
 * Turns one value into another; the step of a background load.
 */
public interface ItemMapper {
    Object apply(Object input) throws Exception;
}
