package operation;

/** An operation handed on to run later. */
public interface PendingOperation {
    void execute();
}
