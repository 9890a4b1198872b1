/*
 * Re-encodes a file's first video track to H.264 in an MP4 at the given size and bit rate, then
 * copies its first audio track unchanged. A single loop feeds extractor samples to the decoder,
 * renders each decoded frame onto the encoder's input surface and drains the encoder into the
 * muxer. The muxer starts only when the encoder reports its output format, and the audio track is
 * added at that same moment. Audio is copied after the video loop with a second extractor. The
 * listener may cancel on every loop pass and gets progress from encoded timestamps, and every
 * codec, extractor, surface and muxer is released in finally.
 */
package compressor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H.264 re-encode on the device's codecs: the decoder draws each frame onto the encoder's input
 * surface, the encoder writes at the target size and bit rate, and the audio track is copied as
 * it is.
 */
public final class MediaCodecTranscoder implements VideoCodec {
    public static final String MIME_AVC = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Each dequeue waits at most 10 ms, so the loop rechecks cancellation often even when no codec
     * has a buffer ready.
     */
    public static final long TIMEOUT_US = 10000L;

    /** Whether the device has an H.264 encoder. */
    public static boolean isSupported() {
        // 640x360 is only a probe size for asking whether any regular encoder takes H.264; any
        // exception counts as unsupported.
        MediaFormat format = MediaFormat.createVideoFormat(MIME_AVC, 640, 360);
        try {
            return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the first track whose mime starts with mimePrefix, or -1 when none does.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void transcode(String srcPath, String dstPath, int width, int height, int bitrate, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        // A second extractor for audio, so the video extractor has only the video track selected;
        // the audio track is selected just before copying.
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        Surface surface = null;
        try {
            extractor.setDataSource(srcPath);
            int videoTrack = findTrack(extractor, "video/");
            if (videoTrack < 0) {
                throw new IOException("No video track in " + srcPath);
            }
            extractor.selectTrack(videoTrack);
            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            // A missing duration gives 0, which turns off intermediate progress, so only the final
            // 100 is reported.
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION) ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0L;
            audioExtractor.setDataSource(srcPath);
            int audioTrack = findTrack(audioExtractor, "audio/");

            // Encoders want even frame sizes.
            MediaFormat outputFormat = MediaFormat.createVideoFormat(MIME_AVC, width & ~1, height & ~1);
            // Surface input: frames reach the encoder through the decoder's rendering, not through
            // byte buffers.
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            // Fixed at 30 fps with a key frame every second, whatever the source's rate.
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(MIME_AVC);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = encoder.createInputSurface();
            encoder.start();
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            // The decoder renders onto the encoder's input surface, so no pixel data passes
            // through this code.
            decoder.configure(inputFormat, surface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Rotation is kept as a hint in the container; the pixels are not rotated.
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            int muxerVideoTrack = -1;
            int muxerAudioTrack = -1;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            while (!encoderDone) {
                if (listener != null && listener.isCancelled()) {
                    throw new IOException("Cancelled");
                }
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                        if (size < 0) {
                            // An empty buffer flagged end-of-stream tells the decoder that the
                            // input is exhausted.
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        // Passing true renders the frame onto the encoder's surface; empty buffers
                        // are released without rendering.
                        decoder.releaseOutputBuffer(index, info.size > 0);
                        if (end) {
                            // An encoder with surface input is told about end of stream through
                            // signalEndOfInputStream rather than a flagged buffer.
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // Tracks must be added and the muxer started before any sample is written; this
                // happens when the encoder reports its format.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    if (audioTrack >= 0) {
                        muxerAudioTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack));
                    }
                    muxer.start();
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    // Codec-config buffers are skipped because the format given to addTrack
                    // already carries that data, and buffers that arrive before the muxer starts
                    // are dropped.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxerVideoTrack >= 0) {
                        muxer.writeSampleData(muxerVideoTrack, data, info);
                        if (listener != null && durationUs > 0) {
                            // Progress is the encoded timestamp's share of the duration, capped at
                            // 99 until the audio is copied. E.g. 4,500,000 µs of 9,000,000 gives
                            // 50.
                            listener.onProgress((int) Math.min(99, info.presentationTimeUs * 100 / durationUs));
                        }
                    }
                    encoder.releaseOutputBuffer(index, false);
                    // The loop ends only when the encoder emits its end-of-stream buffer.
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (muxerAudioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack);
                // One 256 KiB buffer is reused for every audio sample, which is read and written
                // one at a time.
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                int size;
                while ((size = audioExtractor.readSampleData(buffer, 0)) >= 0) {
                    // Each sample keeps its own timestamp and flags, so the copied audio stays in
                    // step with the source.
                    audioInfo.set(0, size, audioExtractor.getSampleTime(), audioExtractor.getSampleFlags());
                    muxer.writeSampleData(muxerAudioTrack, buffer, audioInfo);
                    audioExtractor.advance();
                }
            }
            if (listener != null) {
                listener.onProgress(100);
            }
        } finally {
            extractor.release();
            audioExtractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                try {
                    // stop comes before release so that a muxer which received data finalises the
                    // MP4.
                    muxer.stop();
                } catch (IllegalStateException ignored) {
                    // Never started: nothing was written.
                }
                muxer.release();
            }
        }
    }
}
