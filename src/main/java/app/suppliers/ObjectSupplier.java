package app.suppliers;

/** Gives a value on demand (a message built when it is needed). */
public interface ObjectSupplier {
    Object get();
}
