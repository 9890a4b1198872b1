// Stand-in for a library's task queue (only its entry type is named, by app.media.DeferredTask): called members only.
package tasks;

public class TaskQueue {
    /** One queued slot. */
    public static class Entry {
    }
}
