package compressor;

import java.io.File;
import java.io.IOException;

import compressutil.SortOrderHolder;
import listing.FileItem;

/**
 * Compresses one video to a level: the frame size (halved at level 3 when it stays at least 360)
 * and the bit rate come from SortOrderHolder's model. The device's H.264 encoder does the work;
 * a device without one gets the stand-in codec.
 */
public final class VideoCompressor {

    public static VideoCodec createCodec(long durationMs) {
        return MediaCodecTranscoder.isSupported() ? new MediaCodecTranscoder() : new StandInVideoCodec(durationMs);
    }

    public static Result compress(FileItem item, File output, int level, VideoCodec.ProgressListener listener) throws IOException {
        int width = item.position;
        int height = item.flags;
        if (SortOrderHolder.halvesResolution(width, height, level)) {
            width /= 2;
            height /= 2;
        }
        File parent = output.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        createCodec(item.modifiedTime).transcode(item.path, output.getPath(), width, height,
                SortOrderHolder.targetBitrate(width, height, level), listener);
        return new Result(width, height, output.length());
    }

    public static final class Result {
        public final int width;
        public final int height;
        public final long size;

        public Result(int width, int height, long size) {
            this.width = width;
            this.height = height;
            this.size = size;
        }
    }
}
