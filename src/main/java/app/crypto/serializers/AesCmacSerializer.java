/*
 * Parses an AES-CMAC key template into typed key parameters, and also acts as a listener or
 * callback whose behavior depends on an integer kind. parseParameters checks the template's type
 * URL and decodes its value bytes as an AES-CMAC key format message. It then copies the key size,
 * the tag size and the output-prefix variant into a parameters builder. The callback methods do
 * nothing for kind 0; for any other kind they only cast their argument.
 */
package app.crypto.serializers;

import ak.AesCmacKeyFormatProto;
import ak.KeyTemplateProto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import pj.KeyParameters;

import vj.ParametersParsing;
import vj.SerializedParameters;

import wj.AesCmacKeyParameters;

import xj.AesCmacVariantMapping;

import c30.ListenerSet;

import r4.Callbacks;

import y4.Analytics;

public final class AesCmacSerializer implements ListenerSet.Event, ParametersParsing.Function, Callbacks.CallbackConsumer {
    /**
     * Picks the branch taken in invoke. The no-argument constructor sets 2, and the three-argument
     * constructor takes the value from its caller.
     */
    public final int kind;

    @Override // r4.Callbacks.CallbackConsumer
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // A non-Analytics argument throws ClassCastException here, and getClass throws
                // NullPointerException on null, so every non-zero kind rejects null.
                Analytics listener = (Analytics) obj;
                listener.getClass();
                return;
        }
    }

    /**
     * Only kind is stored; the first and third arguments are ignored.
     */
    public AesCmacSerializer(int unused, int kind, Object target) {
        this.kind = kind;
    }

    public AesCmacSerializer() {
        this.kind = 2;
    }

    /**
     * Maps value linearly. For example, value 5, origin 1, alpha 2 and startDepth 10 give
     * (5-1)*2+10 = 18.
     */
    public static float interpolate(float value, float origin, float alpha, float startDepth) {
        return ((value - origin) * alpha) + startDepth;
    }


    @Override // vj.ParametersParsing.Function
    public KeyParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        KeyTemplateProto protoParams = serialization.template;
        // A wrong type URL throws IllegalArgumentException outside the try, so callers can see
        // this as well as GeneralSecurityException.
        if (protoParams.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            try {
                AesCmacKeyFormatProto protoParams2 = AesCmacKeyFormatProto.parseFrom(protoParams.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                AesCmacKeyParameters.Builder builder = AesCmacKeyParameters.builder();
                builder.setKeySizeBytes(protoParams2.getKeySize());
                builder.setTagSizeBytes(protoParams2.getParams().getTagSize());
                // The variant is written straight into the builder field, while the two sizes go
                // through setters.
                builder.variant = AesCmacVariantMapping.fromProto(protoParams.getOutputPrefixType());
                return builder.build();
            } catch (InvalidProtocolBufferException e) {
                // Malformed value bytes are wrapped with the protobuf exception kept as the cause.
                throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " +
                protoParams.getTypeUrl());
    }
}
