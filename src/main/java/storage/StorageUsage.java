/*
 * Keeps total bytes and computes free bytes as total minus used; used 30 and total 100 give 70
 * free.
 */
package storage;

/**
 * Storage figures in bytes.
 */
public final class StorageUsage {
    public final long totalSize;
    public final long freeSize;

    public StorageUsage(long used, long total) {
        this.totalSize = total;
        this.freeSize = total - used;
    }
}
