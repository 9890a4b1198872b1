/*
 * Builds a new, unstarted HandlerThread whose name comes from CodecAdapter.createThreadName, using
 * the stored index and the queueing-thread prefix.
 */
package app.media;

import android.os.HandlerThread;

import base.Factory;

public final class QueueingHandlerThreadFactory implements Factory {
    public final int index;

    public QueueingHandlerThreadFactory(int index) {
        this.index = index;
    }

    @Override // base.Factory
    public final Object get() {
        return new HandlerThread(CodecAdapter.createThreadName(this.index, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
