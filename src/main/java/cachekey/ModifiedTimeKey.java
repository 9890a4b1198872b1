package cachekey;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide signature made of a file's last-modified time, so a rewritten file is loaded again.
 */
public final class ModifiedTimeKey implements Key {
    public final long modifiedTime;

    public ModifiedTimeKey(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putLong(modifiedTime).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModifiedTimeKey && ((ModifiedTimeKey) o).modifiedTime == modifiedTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(modifiedTime);
    }
}
