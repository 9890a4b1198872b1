package compressor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's H.264 codec (a device, not rebuilt), used where the device has no
 * encoder, as under Robolectric. It does no video coding: it writes an evenly thinned copy of the
 * source, as many bytes as the target bit rate gives for the duration (never more than the
 * source), so the app's compress flow, progress and sizes run end to end. The output is not a
 * playable video.
 */
public final class StandInVideoCodec implements VideoCodec {
    public static final int AUDIO_BITRATE = 128000;
    public final long durationMs;

    public StandInVideoCodec(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public void transcode(String srcPath, String dstPath, int width, int height, int bitrate, ProgressListener listener) throws IOException {
        try (FileInputStream in = new FileInputStream(srcPath); FileOutputStream out = new FileOutputStream(dstPath)) {
            long sourceSize = in.getChannel().size();
            long targetSize = Math.min(sourceSize, (bitrate + (long) AUDIO_BITRATE) * durationMs / 8000L);
            byte[] chunk = new byte[4096];
            long written = 0;
            long read = 0;
            int n;
            while ((n = in.read(chunk)) > 0) {
                if (listener != null && listener.isCancelled()) {
                    throw new IOException("Cancelled");
                }
                read += n;
                // Keep the share of each chunk that brings the output in line with the target.
                long due = sourceSize == 0 ? 0 : targetSize * read / sourceSize;
                int keep = (int) Math.min(n, due - written);
                if (keep > 0) {
                    out.write(chunk, 0, keep);
                    written += keep;
                }
                if (listener != null && sourceSize > 0) {
                    listener.onProgress((int) (read * 100 / sourceSize));
                }
            }
        }
    }
}
