package compressor;

import java.io.IOException;

/**
 * Re-encodes a video file to the given frame size and video bit rate; audio is kept.
 */
public interface VideoCodec {
    void transcode(String srcPath, String dstPath, int width, int height, int bitrate, ProgressListener listener) throws IOException;

    interface ProgressListener {
        /** Percent done, 0-100. */
        void onProgress(int percent);

        boolean isCancelled();
    }
}
