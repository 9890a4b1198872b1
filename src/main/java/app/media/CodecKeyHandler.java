/*
 * Acts as a multipurpose callback: it ranks decoders for CodecLookup, parses serialized
 * AES-GCM-SIV keys into key objects, and consumes listener-registry callbacks whose handling
 * depends on kind. The convenience constructors ignore their arguments and only set kind to 2 or
 * 4.
 */
package app.media;

import com.google.android.gms.internal.measurement.zzlm;

import aead.SivKey;
import aead.SivParameters;
import app.crypto.serializers.Listener;
import bytes.ByteSequence;
import bytes.SecretData;
import convert.SivVariants;
import events.EventChannel;
import listeners.PlaybackListener;
import protos.SivKeyProto;
import serial.KeyParsers;
import serial.Serialized;
import serial.SerializedKey;
import state.TrackState;
import util.ListenerRegistry;
import util.Platform;

import io.bidmachine.u1_2;

import java.security.GeneralSecurityException;

public final class CodecKeyHandler implements CodecLookup.ScoreFunction, EventChannel.Callback, KeyParsers.Parser, ListenerRegistry.CallbackConsumer {

    /**
     * Selects the branch in invoke: 2 treats the argument as a Listener, and any other value as a
     * PlaybackListener.
     */
    public final int kind;

    public CodecKeyHandler(int kind) {
        this.kind = kind;
    }

    public CodecKeyHandler(Listener.Origin origin, boolean flag, int value) {
        this(2);
    }

    public CodecKeyHandler(PlaybackListener.EventInfo eventInfo, TrackState trackState) {
        this(4);
    }

    public static int getMaxFramesPerSecond(int width, int height, int frameRate) {
        return zzlm.zzz(width) + height + frameRate;
    }

    @Override
    public final int getScore(Object o) {
        DecoderInfo codec = (DecoderInfo) o;
        String str = codec.name;
        // Decoders named OMX.google or c2.android score 1 and most others score 0;
        // OMX.MTK.AUDIO.DECODER.RAW scores -1 only below API level 26, so it gets -1 on API 25 and
        // 0 on API 26.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (Platform.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public final u1_2 parseKey(Serialized key) throws GeneralSecurityException {
        SerializedKey serializedKey = (SerializedKey) key;
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException.
        if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        try {
            SivKeyProto aesGcmSivKey = SivKeyProto.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.p_2.a());
            // Any version other than 0 is rejected before parameters are built.
            if (aesGcmSivKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            SivParameters.Builder parametersBuilder = SivParameters.builder();
            // The key size comes from the stored key bytes, so 32 bytes of key material give
            // parameters with a 32-byte key size.
            parametersBuilder.setKeySizeBytes(aesGcmSivKey.getKeyValue().size());
            // The output prefix type of the serialized key decides the variant.
            parametersBuilder.variant = SivVariants.fromOutputPrefix(serializedKey.prefixType);
            SivParameters parameters = parametersBuilder.build();
            SivKey.Builder keyBuilder = new SivKey.Builder();
            keyBuilder.keyBytes = null;
            keyBuilder.idRequirement = null;
            keyBuilder.parameters = parameters;
            // Key material is wrapped as SecretData, and the serialized id requirement is carried
            // over to the built key.
            SecretData keyBytes = new SecretData(ByteSequence.copyFrom(aesGcmSivKey.getKeyValue().t()));
            keyBuilder.keyBytes = keyBytes;
            keyBuilder.idRequirement = serializedKey.idRequirement;
            return keyBuilder.build();
        } catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Only a cast is done, so a null or wrong-type argument fails and otherwise nothing
        // happens.
        switch (this.kind) {
            case 2:
                ((Listener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }
}
