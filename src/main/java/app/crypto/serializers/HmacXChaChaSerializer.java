/*
 * Serializes XChaCha20-Poly1305 key parameters into a key template and parses HMAC key templates
 * back into HMAC parameters. It also forwards info lookups to InfoQuery and acts as a listener
 * whose invoke branch depends on kind. serializeParameters writes a fixed type URL, the encoded
 * default key format and the output prefix type mapped from the variant. parseParameters checks
 * the type URL, decodes the format and rejects non-zero versions. It then copies the key size, tag
 * size, hash and variant into a builder.
 */
package app.crypto.serializers;

import ak.HmacKeyFormatProto;
import ak.KeyTemplateProto;
import ak.XChaCha20Poly1305KeyFormatProto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.List;

import p30.InfoQuery;
import p30.InfoSelector;

import pj.KeyParameters;

import qj.XChaCha20Poly1305KeyParameters;

import rj.XChaChaVariantMapping;

import vj.ParametersParsing;
import vj.ParametersSerializing;
import vj.SerializedParameters;

import wj.HmacKeyParameters;

import xj.HmacEnumMapping;

import c30.ListenerSet;

import r4.Callbacks;

import y4.Analytics;

public final class HmacXChaChaSerializer implements ListenerSet.Event, InfoSelector, ParametersSerializing.Function, ParametersParsing.Function, Callbacks.CallbackConsumer {
    /**
     * Zero makes invoke do nothing; any other value makes it cast the argument to Analytics.
     */
    public final int kind;

    public HmacXChaChaSerializer(int i) {
        this.kind = i;
    }

    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Analytics listener = (Analytics) obj;
                listener.getClass();
                return;
        }
    }

    /**
     * All three arguments are passed through unchanged, and InfoQuery.QueryException propagates to
     * the caller.
     */
    public final List lookup(String uri, boolean present, boolean tunneling) throws InfoQuery.QueryException {
        return InfoQuery.query(uri, present, tunneling);
    }

    @Override // vj.ParametersSerializing.Function
    public final SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        XChaCha20Poly1305KeyParameters params = (XChaCha20Poly1305KeyParameters) parameters;
        KeyTemplateProto.Builder _proto = KeyTemplateProto.newBuilder();
        _proto.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        // The default format instance is used, so templates from this method differ only in their
        // output prefix type.
        XChaCha20Poly1305KeyFormatProto format = XChaCha20Poly1305KeyFormatProto.getDefaultInstance();
        _proto.setValue(format.g());
        _proto.setOutputPrefixType(XChaChaVariantMapping.toProto(params.variant));
        return SerializedParameters.of(_proto.build());
    }

    @Override // vj.ParametersParsing.Function
    public final KeyParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        HmacKeyFormatProto protoParams;
        KeyTemplateProto protoParams2 = serialization.template;
        // Checked before the try, so a wrong URL reaches the caller as an IllegalArgumentException
        // that includes the URL it got.
        if (!protoParams2.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: " +
                    protoParams2.getTypeUrl());
        }
        try {
            protoParams = HmacKeyFormatProto.parseFrom(protoParams2.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // This exception is not of the caught type, so it propagates with its own message;
            // version 1 gives "...unknown Version 1".
            if (protoParams.getVersion() != 0) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + protoParams.getVersion());
            }
            HmacKeyParameters.Builder builder = HmacKeyParameters.builder();
            // Here the key size is read from the format's size field, whereas
            // HmacKeySerializer.parseKey uses the length of the stored key.
            builder.keySizeBytes = protoParams.getKeySize();
            builder.tagSizeBytes = protoParams.getParams().getTagSize();
            builder.hashType = HmacEnumMapping.hashTypes.fromProto(protoParams.getParams().getHash());
            builder.variant = HmacEnumMapping.variants.fromProto(protoParams2.getOutputPrefixType());
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            // Only protobuf decoding errors are wrapped; an IllegalArgumentException from the
            // builder or the mappings propagates unwrapped.
            throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
        }
    }

    /**
     * Both of these constructors ignore their arguments and fix kind at 0 or 4.
     */
    public HmacXChaChaSerializer(Listener.Builder eventTime, boolean flag) {
        this.kind = 0;
    }

    public HmacXChaChaSerializer(Analytics.EventInfo eventInfo, boolean flag, int i) {
        this.kind = 4;
    }
}
