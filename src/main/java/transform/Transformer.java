package transform;

/** A one-argument function: the value made from the input. */
public interface Transformer {
    Object apply(Object input);
}
