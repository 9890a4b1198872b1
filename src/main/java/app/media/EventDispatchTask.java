/*
 * Holds one object that serves two roles: a media format when ranking decoders, and a track event
 * when building a log message.
 */
package app.media;

import io.bidmachine.TrackEventType;

import logging.MessageSupplier;

public final class EventDispatchTask implements CodecLookup.ScoreFunction, MessageSupplier {

    public final Object event;

    public EventDispatchTask(Object obj) {
        this.event = obj;
    }

    @Override
    public final int getScore(Object o) {
        final androidx.media3.common.a_2 format = (androidx.media3.common.a_2) this.event;
        final DecoderInfo decoderInfo = (DecoderInfo) o;
        String mimeType = decoderInfo.mimeType;
        // Scores 1 only when the decoder's MIME type equals the format's own or its alternative
        // and the decoder supports the format; otherwise it scores 0.
        return !(mimeType.equals(format.m) || mimeType.equals(CodecLookup.getAlternativeMimeType(format))) ? 0 : decoderInfo.supportsFormat(format, false) ? 1 : 0;
    }

    @Override // logging.MessageSupplier
    public final Object get() {
        // The cast makes get() fail when event is not a TrackEventType.
        return "Dispatching event to server - " + ((TrackEventType) this.event);
    }
}
