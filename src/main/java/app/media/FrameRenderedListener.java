/*
 * Forwards MediaCodec frame-rendered notifications to a FrameRenderer callback, calling it
 * directly from API level 30 and otherwise posting the timestamp to the callback's handler.
 */
package app.media;

import android.media.MediaCodec;
import android.os.Message;

import render.FrameRenderer;
import util.Platform;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final FrameRenderer.FrameCallback callback;

    /**
     * The adapter argument is not stored.
     */
    public FrameRenderedListener(CodecAdapter adapter, FrameRenderer.FrameCallback callback) {
        this.callback = callback;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        FrameRenderer.FrameCallback callback = this.callback;
        // Below API 30 the receiver must rebuild the timestamp from arg1 as the high bits and arg2
        // as the low bits; 5000000000 µs is sent as 1 and 705032704.
        if (Platform.SDK_INT >= 30) {
            callback.handleFrameRendered(presentationTimeUs);
        } else {
            // The 64-bit timestamp is split into two ints and posted ahead of queued messages.
            callback.handler.sendMessageAtFrontOfQueue(Message.obtain(callback.handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        }
    }
}
