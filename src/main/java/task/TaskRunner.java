package task;

/**
 * A deferred job that app.tasks3.DelayedTask runs on the main thread (its default kind).
 */
public interface TaskRunner {
    void runTask();
}
