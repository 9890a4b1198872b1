/*
 * Base of the junk scanners. A subclass's collectCacheEntries reports to this object as its
 * ScanCallback, which adds up sizes into the group total, collects items and answers cancellation
 * checks.
 */
package app.cleanup;

import android.content.Context;

import config.ScanOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import junk.JunkGroup;
import junk.JunkItem;

import scanner.ScanCallback;

/** One kind of junk scan; its key names the kind, size and items grow as it finds junk. */
public abstract class JunkScanner extends JunkGroup implements ScanCallback {
    /**
     * Shared by every instance, so each scanner gets its own key: the first one made is
     * "junk_scanner_1", the next "junk_scanner_2".
     */
    private static final AtomicInteger COUNT = new AtomicInteger();
    public final Context context;
    public final ScanOptions options;
    public final Set<String> excludedPaths;
    public final List<JunkItem> items = new ArrayList<>();
    /**
     * Volatile so that a cancel set on another thread is seen by isCancelled.
     */
    public volatile boolean cancelled;

    public JunkScanner(Context context, ScanOptions options, Set<String> excludedPaths) {
        super("junk_scanner_" + COUNT.incrementAndGet());
        this.context = context;
        this.options = options;
        this.excludedPaths = excludedPaths;
    }

    public abstract void collectCacheEntries(ScanCallback callback);

    public void scan() {
        collectCacheEntries(this);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onSizeFound(long size) {
        // An atomic add, so sizes reported at the same time are not lost.
        this.size.addAndGet(size);
    }

    @Override
    public synchronized void onItemFound(JunkItem item) {
        // Synchronized because items is a plain ArrayList.
        items.add(item);
    }
}
