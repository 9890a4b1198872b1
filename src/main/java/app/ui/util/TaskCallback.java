package app.ui.util;

/**
 * A step that CallbackRunnable kind 0 hands its second argument to.
 */
public interface TaskCallback {
    void execute(Object argument);
}
