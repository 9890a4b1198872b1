/*
 * Combines unrelated callbacks in one class: it ranks decoders by name, maps numeric log levels to
 * names, serializes ChaCha20-Poly1305 parameters into a key template, and consumes
 * listener-registry callbacks according to kind. The two-argument constructors ignore their inputs
 * and set kind to 1 or 4.
 */
package app.media;

import aead.ChaChaParameters;
import app.crypto.serializers.Listener;
import convert.ChaChaVariants;
import events.EventChannel;
import keys.KeyParameters;
import listeners.PlaybackListener;
import protos.ChaChaKeyFormatProto;
import protos.KeyDataProto;
import serial.ParametersSerializers;
import serial.SerializedParameters;
import sessions.SessionData;
import state.MediaState;
import util.ListenerRegistry;

import java.security.GeneralSecurityException;

public final class CodecLevelHelper implements CodecLookup.ScoreFunction, EventChannel.Callback, ParametersSerializers.Serializer, ListenerRegistry.CallbackConsumer {

    public final int kind;

    public CodecLevelHelper(int kind) {
        this.kind = kind;
    }

    public CodecLevelHelper(Listener.Origin origin, SessionData sessionData) {
        this(1);
    }

    public CodecLevelHelper(PlaybackListener.EventInfo eventInfo, MediaState mediaState, int value) {
        this(4);
    }

    /**
     * Accepts only 1 through 5 and returns them unchanged; any other value throws
     * NullPointerException through throw null.
     */
    public static int normalizeLevel(int level) {
        if (level == 1) return 1;
        if (level == 2) return 2;
        if (level == 3) return 3;
        if (level == 4) return 4;
        if (level == 5) return 5;
        throw null;
    }

    public static String levelName(int level) {
        if (level == 1) {
            return "debug";
        }
        if (level == 2) {
            return "info";
        }
        if (level == 3) {
            return "warning";
        }
        if (level == 4) {
            return "error";
        }
        // Values outside 1 to 5 yield the literal text "null", while 5 maps to "none".
        return level != 5 ? "null" : "none";
    }

    @Override
    public final int getScore(Object o) {
        // Prefers software decoders: names starting with OMX.google score 1 and all others 0.
        return ((DecoderInfo) o).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public SerializedParameters createChaCha20Key(final KeyParameters serialized) throws GeneralSecurityException {
        final ChaChaParameters chaKey = (ChaChaParameters) serialized;
        final KeyDataProto.Builder build = KeyDataProto.newBuilder();
        build.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // The template carries an empty default key format, so the only part of the parameters it
        // encodes is the variant, through the output prefix type.
        build.setValue(ChaChaKeyFormatProto.getDefaultInstance().toByteString());
        build.setOutputPrefixType(ChaChaVariants.toOutputPrefix(chaKey.variant));
        return SerializedParameters.of(build.build());
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 casts to Listener and every other kind to PlaybackListener; a null or wrong-type
        // argument fails, and otherwise nothing happens.
        switch (this.kind) {
            case 1:
                ((Listener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }
}
