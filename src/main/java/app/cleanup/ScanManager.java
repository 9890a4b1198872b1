/*
 * Runs a batch of JunkScanner tasks on a fixed thread pool and tracks their keys in activeKeys
 * until each one finishes. scan() registers every key before submitting any task, so a task that
 * finishes early cannot find the set empty while others are still queued. Each task calls
 * onTaskFinished under the manager's lock. That call removes the task's key, hands a non-empty
 * result to resultConsumer, and shuts the pool down once the set is empty. The task whose removal
 * empties the set then notifies progressListener. ScanSession.enqueue records DataCallback
 * requests both on the session and in the shared pendingRequests queue.
 */
package app.cleanup;

import android.content.Context;

import callback.DataCallback;

import data.ScanEntry;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import junk.JunkGroup;

import logging.Logger;

public final class ScanManager {

    public static final Logger log = Logger.forClass(ScanManager.class);
    public final Context context;
    /**
     * Twice the core count plus two, e.g. 4 cores give 10 threads.
     */
    public final int threadCount;

    public final ConcurrentLinkedQueue<ScanRequest> pendingRequests = new ConcurrentLinkedQueue<>();
    /**
     * Keys of scanners not yet finished, guarded by the manager's monitor; duplicate keys collapse
     * into one entry.
     */
    public final HashSet activeKeys = new HashSet();

    public ExecutorService executor;
    public ProgressListener progressListener;
    public ResultConsumer resultConsumer;

    public ScanManager(Context context) {
        this.context = context.getApplicationContext();
        this.threadCount = Runtime.getRuntime().availableProcessors() * 2 + 2;
    }

    /** Runs the scanners on the thread pool; each one's junk goes to resultConsumer, then progressListener hears the end. */
    public final synchronized void scan(List<? extends JunkScanner> scanners) {
        // Each call creates a new pool and stores it in executor, which onTaskFinished shuts down.
        final ExecutorService pool = Executors.newFixedThreadPool(threadCount);
        this.executor = pool;
        // Registering every key before any execute() keeps activeKeys non-empty until the whole
        // batch has run.
        for (JunkScanner scanner : scanners) {
            activeKeys.add(scanner.key);
        }
        for (final JunkScanner scanner : scanners) {
            pool.execute(() -> {
                scanner.scan();
                boolean last;
                // The emptiness check sits in the same lock as this task's removal, so only the
                // task whose removal empties the set sees true.
                synchronized (this) {
                    onTaskFinished(scanner);
                    last = activeKeys.isEmpty();
                }
                // The listener runs outside the lock on the pool thread that finished last.
                if (last && progressListener != null) {
                    progressListener.onScanFinished();
                }
            });
        }
    }

    public final synchronized void onTaskFinished(JunkGroup scannerBase) {
        boolean hasKey = true;
        // remove() runs first and always executes, so a key is forwarded at most once; if two
        // scanners share a key, only the first to finish can reach resultConsumer, and only when
        // its size is positive and a consumer is set.
        if (!this.activeKeys.remove(scannerBase.key) || scannerBase.size.get() <= 0 || resultConsumer == null)
            hasKey = false;

        if (hasKey) {
            this.resultConsumer.accept(scannerBase);
        }

        // Release the executor once no scan is pending anymore.
        if (this.activeKeys.isEmpty() && this.executor != null && !this.executor.isShutdown()) {
            executor.shutdown();
            // Clearing the field makes later calls skip the shutdown.
            executor = null;
        }
    }

    public final class ScanSession {

        public final String key;
        public final String label;
        public final HashSet requests = new HashSet();
        public long lastUpdated = 0;

        public ScanSession(String key, String label) {
            this.key = key;
            this.label = label;
        }

        /**
         * Locks the session, not the manager; pendingRequests is a concurrent queue, so adding to
         * it needs no further lock.
         */
        public final synchronized void enqueue(DataCallback<List<ScanEntry>> callback) {
            ScanRequest request = new ScanRequest(this, callback);
            this.requests.add(request);
            pendingRequests.add(request);
        }
    }

    public static final class ScanRequest {
        public final ScanSession session;
        public final DataCallback<List<ScanEntry>> callback;

        public ScanRequest(ScanSession session, DataCallback callback) {
            this.session = session;
            this.callback = callback;
        }

        // Not meant to be called; always fails.
        public ScanRequest() {
            throw null;
        }
    }
}
