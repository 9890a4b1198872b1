/*
 * Request body for OkHttp that sends a fixed byte array as application/octet-stream, reports its
 * exact length and writes it to the sink in fixed-size chunks.
 */
package app.speedtest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] data;
    public final String mediaType;

    public ByteArrayRequestBody(byte[] data) {
        this.data = data;
        this.mediaType = "application/octet-stream";
    }

    @Override
    public final long contentLength() {
        return data.length;
    }

    @Override
    public final MediaType contentType() {
        return MediaType.get(mediaType);
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        byte[] data = this.data;
        int size = 10240;
        // Rounds up: 25,000 bytes gives 2 + 1 = 3 chunks of 10240, 10240 and 4520 bytes, while an
        // empty array gives 0 chunks and writes nothing.
        int totalSize = data.length / size + (data.length % size != 0 ? 1 : 0);
        int pos = 0;

        // Data goes into the sink's buffer in chunks of 10240 bytes
        for (int i = 0; i < totalSize; i++) {
            int byteCount = i != totalSize - 1 ? size : data.length - pos;
            sink.getBuffer().write(data, pos, byteCount);
            sink.getBuffer();
            pos += byteCount;
        }
    }
}
