package app.callbacks;

/** Takes one value (the photo viewer's merged handler takes an error to log this way). */
public interface ObjectConsumer {
    void accept(Object value);
}
