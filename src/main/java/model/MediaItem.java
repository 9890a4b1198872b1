/*
 * Describes one media-store photo with its size, dimensions, date taken and compressed copy,
 * exposes these through the PhotoInfo getters the photo viewer reads, and bases equality and
 * hashing on the id alone.
 */
package model;

import app.photo.PhotoViewFragment;

import java.io.File;

/**
 * A photo from the media store, with the result of its trial compression.
 */
public class MediaItem implements PhotoViewFragment.PhotoInfo {
    public long id;
    public String path;
    public String mimeType;
    public long size;
    public int width;
    public int height;
    public long dateTaken;
    public String compressedPath;
    public long compressedSize;

    @Override
    public String getName() {
        // Returns the last path segment; a null path makes the File constructor throw.
        return new File(path).getName();
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public long getLastModified() {
        // The date taken is returned as the last-modified time.
        return dateTaken;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        // Two items with the same id are equal even when their paths or compressed results differ.
        return other instanceof MediaItem && ((MediaItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
