package jobs;

/**
 * A job posted to run later on the main thread (app.widget.TaskRunnable's default kind).
 */
public interface PendingJob {
    void run();

    static void runJob(PendingJob job) {
        job.run();
    }
}
