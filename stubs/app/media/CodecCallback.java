// Stand-in for a media player library's asynchronous codec callback (its flush bookkeeping): called members only.
package app.media;

/** Counts the flushes still pending; app.media.DeferredTask kind 0 counts them down under lock. */
public class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;

    /** The last pending flush is done: no error is left pending. */
    public void completeFlush() {
        pendingException = null;
    }
}
