package compressutil;

import java.util.Comparator;

import listing.FileItem;

/**
 * The video list's two sort orders, and the bit-rate model that compression and its estimate share.
 * For a video FileItem: position is the width, flags the height, state the rotation and
 * modifiedTime the duration in ms.
 */
public final class SortOrderHolder {
    /** Newest first. */
    public static final Comparator<FileItem> defaultComparator = (a, b) -> Long.compare(b.createdTime, a.createdTime);
    /** Largest first. */
    public static final Comparator<FileItem> alternateComparator = (a, b) -> Long.compare(b.size, a.size);
    public static final int AUDIO_BITRATE = 128000;
    public static final int FRAME_RATE = 30;

    /** Level 3 halves the resolution when both halves stay at least 360. */
    public static boolean halvesResolution(int width, int height, int level) {
        return level == 3 && width / 2 >= 360 && height / 2 >= 360;
    }

    /** Video bits per second for the output frame size at a level (1 light, 2 medium, 3 strong). */
    public static int targetBitrate(int width, int height, int level) {
        double bitsPerPixel = level == 1 ? 0.1 : level == 2 ? 0.07 : 0.05;
        return (int) (width * (long) height * FRAME_RATE * bitsPerPixel);
    }

    /** Bytes a video of this size and duration takes after compression at the level. */
    public static long estimateCompressedSize(int width, int height, int level, long durationMs) {
        if (halvesResolution(width, height, level)) {
            width /= 2;
            height /= 2;
        }
        return (targetBitrate(width, height, level) + (long) AUDIO_BITRATE) * durationMs / 8000L;
    }
}
