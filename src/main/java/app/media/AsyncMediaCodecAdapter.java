/*
 * Moves MediaCodec input-side calls (queueing plain and encrypted buffers, setting parameters)
 * from the caller's thread onto a dedicated HandlerThread. Callers fill a pooled InputParams and
 * post it as a numbered message. The handler created in start() makes the codec call and returns
 * the InputParams to the static pool. Failures on the handler thread are held in pendingError, and
 * the next caller-side method rethrows them through maybeThrowError. start() must run before any
 * queue or parameter call; flush() blocks until the handler thread reaches its flush marker, and
 * shutdown() flushes and then quits the thread.
 */
package app.media;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import decoder.SampleCryptoInfo;
import util.Gate;
import util.Platform;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecAdapter implements BufferEnqueuer {
    /**
     * Shared by every adapter in the process, so secure queueing on different codecs runs one call
     * at a time.
     */
    public static final Object CRYPTO_LOCK = new Object();
    /**
     * Recycled InputParams shared by all adapters; it is always accessed under its own monitor
     * because callers take from it and handler threads put back into it.
     */
    public static final ArrayDeque<InputParams> POOL = new ArrayDeque<>();
    /**
     * Holds at most one error raised on the handler thread until a caller-side call consumes it.
     */
    public final AtomicReference<RuntimeException> pendingError;
    public final Gate conditionVariable;
    public final MediaCodec codec;
    /**
     * Null until start() runs, so every method that posts a message relies on start() having been
     * called first.
     */
    public Handler handler;
    public final HandlerThread thread;
    public boolean started;

    /**
     * Mutable message payload whose fields are overwritten on each reuse, so a pooled instance can
     * still hold crypto arrays from an earlier sample.
     */
    public static final class InputParams {
        public int bufferIndex;
        public int size;
        public long presentationTimeUs;
        public int flags;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }

    /**
     * Takes the oldest pooled instance, or allocates one when the pool is empty, so steady-state
     * queueing allocates nothing new.
     */
    public static InputParams obtainParams() {
        ArrayDeque<InputParams> arrayDeque = POOL;
        synchronized (arrayDeque) {
            if (arrayDeque.isEmpty()) {
                return new InputParams();
            }
            return arrayDeque.removeFirst();
        }
    }

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        Gate condition = new Gate();
        this.codec = codec;
        this.thread = handlerThread;
        this.conditionVariable = condition;
        this.pendingError = new AtomicReference<>();
    }

    @Override
    public final void setParameters(Bundle params) {
        // Rethrows any earlier handler-thread failure before posting, so errors surface on the
        // caller's thread.
        maybeThrowError();
        Handler handler = this.handler;
        int sdkInt = Platform.SDK_INT;
        // Message 4 makes the handler thread pass this bundle to codec.setParameters.
        handler.obtainMessage(4, params).sendToTarget();
    }

    @Override
    public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        maybeThrowError();
        InputParams inputParams = obtainParams();
        inputParams.bufferIndex = index;
        inputParams.size = size;
        inputParams.presentationTimeUs = presentationTimeUs;
        inputParams.flags = flags;
        Handler handler = this.handler;
        int sdkInt = Platform.SDK_INT;
        // Message 1 is handled by codec.queueInputBuffer with an offset of 0.
        handler.obtainMessage(1, inputParams).sendToTarget();
    }

    @Override
    public final void maybeThrowError() {
        // getAndSet(null) clears the error as it reads it, so each stored error is thrown only
        // once.
        RuntimeException andSet = this.pendingError.getAndSet(null);
        if (andSet != null) {
            throw andSet;
        }
    }

    @Override
    public final void flush() {
        // Before start() there is no handler and nothing to wait for, so flush does nothing.
        if (this.started) {
            try {
                this.handler.getClass();
                // Drops every message not yet handled, so only a message already being processed
                // can still be running.
                this.handler.removeCallbacksAndMessages(null);
                Gate conditionVariable = this.conditionVariable;
                // Closing the gate before posting message 3 makes the wait below block until the
                // handler opens it again.
                conditionVariable.close();
                Handler handler = this.handler;
                handler.getClass();
                handler.obtainMessage(3).sendToTarget();
                // Waits until the handler thread has drained everything queued before the flush message.
                synchronized (conditionVariable) {
                    while (!conditionVariable.opened) {
                        // wait() releases the gate's monitor so the handler thread can open it,
                        // and the loop keeps waiting until opened is actually set.
                        conditionVariable.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an
                // IllegalStateException.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void queueSecureInputBuffer(int index, SampleCryptoInfo info, long presentationTimeUs, int flags) {
        maybeThrowError();
        InputParams inputParams = obtainParams();
        inputParams.bufferIndex = index;
        // Secure input carries its layout in CryptoInfo, and the handler's secure path never reads
        // this field.
        inputParams.size = 0;
        inputParams.presentationTimeUs = presentationTimeUs;
        inputParams.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = inputParams.cryptoInfo;
        cryptoInfo.numSubSamples = info.numSubSamples;
        int[] clearData = info.numBytesOfClearData;
        int[] clearTarget = cryptoInfo.numBytesOfClearData;
        // Reuses the pooled array when it is long enough and otherwise copies into a new one: a
        // pooled length of 4 takes a 2-entry source in place, while a 6-entry source gets a new
        // array of 6.
        if (clearData != null) {
            if (clearTarget == null || clearTarget.length < clearData.length) {
                clearTarget = Arrays.copyOf(clearData, clearData.length);
            } else {
                System.arraycopy(clearData, 0, clearTarget, 0, clearData.length);
            }
        }
        cryptoInfo.numBytesOfClearData = clearTarget;
        int[] encryptedData = info.numBytesOfEncryptedData;
        int[] encryptedTarget = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedData != null) {
            if (encryptedTarget == null || encryptedTarget.length < encryptedData.length) {
                encryptedTarget = Arrays.copyOf(encryptedData, encryptedData.length);
            } else {
                System.arraycopy(encryptedData, 0, encryptedTarget, 0, encryptedData.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = encryptedTarget;
        byte[] key = info.key;
        byte[] keyTarget = cryptoInfo.key;
        if (key != null) {
            if (keyTarget == null || keyTarget.length < key.length) {
                keyTarget = Arrays.copyOf(key, key.length);
            } else {
                System.arraycopy(key, 0, keyTarget, 0, key.length);
            }
        }
        // Throws NullPointerException when neither the sample nor the pooled CryptoInfo has a key;
        // the iv check below does the same.
        keyTarget.getClass();
        cryptoInfo.key = keyTarget;
        byte[] iv = info.iv;
        byte[] ivTarget = cryptoInfo.iv;
        if (iv != null) {
            if (ivTarget == null || ivTarget.length < iv.length) {
                ivTarget = Arrays.copyOf(iv, iv.length);
            } else {
                System.arraycopy(iv, 0, ivTarget, 0, iv.length);
            }
        }
        ivTarget.getClass();
        cryptoInfo.iv = ivTarget;
        cryptoInfo.mode = info.mode;
        // Encryption patterns can be set on CryptoInfo only from API level 24.
        if (Platform.SDK_INT >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptedBlocks, info.clearBlocks));
        }
        // Message 2 routes the buffer to queueSecureInputBuffer under CRYPTO_LOCK.
        this.handler.obtainMessage(2, inputParams).sendToTarget();
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // Flushing first lets the handler finish its current message before the looper quits.
            flush();
            this.thread.quit();
        }
        // A Java thread can be started only once, so start() must not be called again on this
        // instance after shutdown.
        this.started = false;
    }

    @Override
    public final void start() {
        // Makes repeated start() calls harmless while the adapter is running.
        if (this.started) {
            return;
        }
        HandlerThread handlerThread = this.thread;
        handlerThread.start();
        // The handler is bound to the new thread's looper, so every codec call below runs on that
        // thread in posting order.
        this.handler = new Handler(handlerThread.getLooper()) {
            @Override // android.os.Handler
            public final void handleMessage(Message message) {
                AtomicReference<RuntimeException> atomicReference;
                InputParams inputParams = null;
                // Each error loop keeps only the first pending error.
                switch (message.what) {
                    case 1:
                        inputParams = (InputParams) message.obj;
                        int bufferIndex = inputParams.bufferIndex;
                        int size = inputParams.size;
                        long timeUs = inputParams.presentationTimeUs;
                        int bufferFlags = inputParams.flags;
                        try {
                            codec.queueInputBuffer(bufferIndex, 0, size, timeUs, bufferFlags);
                        } catch (RuntimeException e) {
                            atomicReference = pendingError;
                            // The loop exits once compareAndSet stores e or another error is
                            // already present; it repeats only when the swap fails while the slot
                            // reads empty.
                            while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                            }
                        }
                        break;
                    case 2:
                        inputParams = (InputParams) message.obj;
                        int secureIndex = inputParams.bufferIndex;
                        MediaCodec.CryptoInfo cryptoInfo = inputParams.cryptoInfo;
                        long secureTimeUs = inputParams.presentationTimeUs;
                        int secureFlags = inputParams.flags;
                        try {
                            synchronized (CRYPTO_LOCK) {
                                codec.queueSecureInputBuffer(secureIndex, 0, cryptoInfo, secureTimeUs, secureFlags);
                            }
                        } catch (RuntimeException e2) {
                            atomicReference = pendingError;
                            while (!atomicReference.compareAndSet(null, e2) && atomicReference.get() == null) {
                            }
                        }
                        break;
                    case 3:
                        // Runs only after every message posted before it, and opening the gate
                        // releases the thread blocked in flush().
                        conditionVariable.open();
                        break;
                    case 4:
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            codec.setParameters(bundle);
                        } catch (RuntimeException e3) {
                            atomicReference = pendingError;
                            while (!atomicReference.compareAndSet(null, e3) && atomicReference.get() == null) {
                            }
                        }
                        break;
                    default:
                        // Unknown message codes are recorded as an IllegalStateException whose
                        // message is the code, such as "7".
                        atomicReference = pendingError;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                        while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                        }
                        break;
                }
                // Only messages 1 and 2 carry InputParams; returning them after the call, whether
                // or not it threw, keeps the pool filled.
                if (inputParams != null) {
                    ArrayDeque<InputParams> pool = AsyncMediaCodecAdapter.POOL;
                    synchronized (pool) {
                        pool.add(inputParams);
                    }
                }
            }
        };
        this.started = true;
    }
}
