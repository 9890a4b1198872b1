package app.providers;

/** Gives a value on demand. */
public interface ObjectProvider {
    Object get();
}
