package taskresult;

/**
 * A card of the task-result list; stop ends its running animations when the screen stops.
 */
public interface TaskResultCard {
    void stop();
}
