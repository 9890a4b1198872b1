/*
 * Holds one file's name, path, size, times and display fields, with identity defined by name and
 * path only. The nested diff callback uses that identity to compare list items.
 */
package listing;

import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * 文件条目
 */
public final class FileItem implements Serializable {
    public final String name;
    public final String path;
    public final long size;
    public final long createdTime;
    public long modifiedTime;
    public int position;
    public int flags;
    public int state;
    public TimedText metadata;

    public FileItem(String name, String path, long size, long createdTime, long modifiedTime, int position, int flags) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.position = position;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FileItem item = (FileItem) obj;
        // Items with the same name and path are equal even when size, times, position, flags,
        // state or metadata differ.
        return Objects.equals(name, item.name) && Objects.equals(path, item.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items get equal hashes.
        return Objects.hash(name, path);
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Because equals checks only name and path, a change only in modifiedTime, flags or
            // state is not seen as a content change.
            return ((FileItem) oldItem).equals((FileItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((FileItem) oldItem).equals((FileItem) newItem);
        }
    }
}
