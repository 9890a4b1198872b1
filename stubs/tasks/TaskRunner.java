// Stand-in for a library's queued task (the runner that app.media.DeferredTask kind 3 runs): called members only.
package tasks;

/** A unit of work a TaskQueue hands out. */
public interface TaskRunner {
    void execute();
}
