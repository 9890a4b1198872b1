/*
 * Callback object whose behavior depends on which interface method is called and, for listener
 * events, on the kind field. serializeParameters turns HMAC settings into a Tink key template: tag
 * size and hash go into params, params and key size into a key format, and that format is stored
 * as the template value along with an output prefix type. parseKey rebuilds an XAES-GCM key from a
 * serialized record, accepting only version 0 keys with 32 bytes of key material. invoke delivers
 * nothing and only casts the listener according to kind.
 */
package app.core;

import java.security.GeneralSecurityException;

import aead.XAesGcmKeyValue;
import aead.XAesGcmSettings;
import bytes.ByteSequence;
import bytes.SecretData;
import convert.HmacProtoConverters;
import keys.KeyParameters;
import mac.HmacSettings;
import proto.HashKind;
import proto.HmacKeyFormatMessage;
import proto.HmacParamsMessage;
import proto.KeyTemplateMessage;
import proto.XAesGcmKeyMessage;
import serialization.KeyRecord;
import serialization.ParametersRecord;
import serialization.SerializedForm;
import variants.PrefixVariants;

public final class XAesGcmKeyCodec implements playback.ListenerQueue.Event, player.ListenerRegistry.Event,
        serialization.KeyParsing.Parser, serialization.ParametersSerialization.Serializer, listeners.ListenerBundle.Event {

    /**
     * Selects the listener type that invoke expects; each constructor sets it.
     */
    public final int kind;

    /**
     * Accepts any int; any value other than 1 makes invoke treat the listener as a StatsListener.
     */
    public XAesGcmKeyCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Appends the decimal form of the number to the text: 7 and "id" give "id7".
     */
    public static String concatIntToString(int number, String text) {
        return text + number;
    }

    @Override
    public ParametersRecord serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        // The cast assumes HMAC settings, so any other KeyParameters type throws
        // ClassCastException.
        HmacSettings settings = (HmacSettings) parameters;
        KeyTemplateMessage.Builder template = KeyTemplateMessage.newBuilder();
        template.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        com.google.crypto.tink.shaded.protobuf.x_2.a_2 formatBuilder = HmacKeyFormatMessage.newBuilder();
        com.google.crypto.tink.shaded.protobuf.x_2.a_2 paramsBuilder = HmacParamsMessage.newBuilder();
        int tagSize = settings.tagSizeBytes;
        paramsBuilder.f();
        HmacParamsMessage.setTagSize((HmacParamsMessage) paramsBuilder.b, tagSize);
        HashKind hash = HmacProtoConverters.HASH.toProto(settings.hashType);
        paramsBuilder.f();
        HmacParamsMessage.setHash((HmacParamsMessage) paramsBuilder.b, hash);
        // The params message must be finished before the format takes it, because setParams
        // receives the built message.
        HmacParamsMessage params = (HmacParamsMessage) paramsBuilder.b();
        formatBuilder.f();
        HmacKeyFormatMessage.setParams((HmacKeyFormatMessage) formatBuilder.b, params);
        int keySize = settings.keySizeBytes;
        formatBuilder.f();
        HmacKeyFormatMessage.setKeySize((HmacKeyFormatMessage) formatBuilder.b, keySize);
        template.setValue(((HmacKeyFormatMessage) formatBuilder.b()).g());
        template.setOutputPrefixType(HmacProtoConverters.OUTPUT_PREFIX.toProto(settings.variant));
        return ParametersRecord.create(template.b());
    }

    @Override
    public io.bidmachine.u1_2 parseKey(SerializedForm serialized) throws GeneralSecurityException {
        KeyRecord record = (KeyRecord) serialized;
        // A type URL other than the XAesGcmKey one is rejected with IllegalArgumentException,
        // unlike the content errors below, which raise GeneralSecurityException.
        if (!record.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
        }
        try {
            XAesGcmKeyMessage keyMessage = XAesGcmKeyMessage.parseFrom(record.value, com.google.crypto.tink.shaded.protobuf.p_2.a());
            // For example, a key with version 1, or one with a 16-byte key value, is refused
            // before any settings are built.
            if (keyMessage.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (keyMessage.getKeyValue().size() != 32) {
                throw new GeneralSecurityException("Only 32 byte key size is accepted");
            }
            // The salt size comes from the key's params, the variant from the record's output
            // prefix, and the ID requirement passes through from the record unchanged.
            XAesGcmSettings settings = XAesGcmSettings.of(PrefixVariants.fromProto(record.outputPrefix), keyMessage.getParams().getSaltSize());
            // The key bytes are wrapped as SecretData through ByteSequence.copyOf before the key
            // value is created.
            byte[] keyBytes = keyMessage.getKeyValue().t();
            return XAesGcmKeyValue.create(settings, new SecretData(ByteSequence.copyOf(keyBytes)), record.idRequirement);
        } catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
            // A protobuf parse error is rethrown as GeneralSecurityException without the original
            // exception attached as its cause.
            throw new GeneralSecurityException("Parsing XAesGcmKey failed");
        }
    }

    @Override
    public void invoke(Object listener) {
        // Only the listener's type is checked; no callback is delivered.
        switch (kind) {
            // Kind 1 expects a PlaybackListener, and every other kind, 5 included, expects a
            // StatsListener; a listener of the wrong type throws ClassCastException.
            case 1:
                {
                    ((analytics.PlaybackListener) listener).getClass();
                    return;
                }
            default:
                {
                    ((stats.StatsListener) listener).getClass();
                    return;
                }
        }
    }

    /**
     * Both extra constructors ignore their arguments and only fix kind: 1 here and 5 in the
     * constructor below.
     */
    public XAesGcmKeyCodec(analytics.PlaybackListener.Origin origin, int flags) {
        this.kind = 1;
    }

    public XAesGcmKeyCodec(stats.StatsListener.Origin origin, mediaformat.FormatInfo format) {
        this.kind = 5;
    }
}
