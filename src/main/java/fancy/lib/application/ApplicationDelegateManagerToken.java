package fancy.lib.application;

/** Marks the delegate manager's start; the data source registry keeps it once the manager has started. */
public final class ApplicationDelegateManagerToken {
}
