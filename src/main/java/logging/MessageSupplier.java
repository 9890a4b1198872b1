package logging;

/** Supplies a log message lazily. */
public interface MessageSupplier {
    Object get();
}
