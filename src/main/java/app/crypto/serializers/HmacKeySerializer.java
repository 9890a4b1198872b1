/*
 * Serializes XChaCha20-Poly1305 secret keys and parses HMAC keys from serialized key records. It
 * also implements listener and handler callbacks whose bodies only cast their argument.
 * serializeKey puts the raw key bytes into a key message and pairs the encoded message with the
 * output prefix type and the key's ID requirement. parseKey accepts only the HMAC type URL and
 * version 0. It rebuilds the parameters from the stored key length, tag size, hash and output
 * prefix, then wraps a copy of the key bytes.
 */
package app.crypto.serializers;

import ak.HmacKeyProto;
import ak.KeyDataProto;
import ak.OutputPrefixTypeProto;
import ak.XChaCha20Poly1305KeyProto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import ek.ByteSequence;
import ek.SecretKeyBytes;

import io.bidmachine.u1_2;

import java.security.GeneralSecurityException;

import qj.XChaCha20Poly1305SecretKey;

import rj.XChaChaVariantMapping;

import vj.KeyParsing;
import vj.KeySerializing;
import vj.SerializedForm;
import vj.SerializedKey;

import wj.HmacKeyParameters;
import wj.HmacSecretKey;

import xj.HmacEnumMapping;

import c30.ListenerSet;

import r4.Callbacks;

import y4.Analytics;

import o4.Options;

public final class HmacKeySerializer implements ListenerSet.Event, KeySerializing.Function, KeyParsing.Function, Callbacks.Handler {
    @Override // r4.Callbacks.Handler
    public final void handle(Object obj, Options options) {
        // Only casts the argument; options is ignored, and a non-Analytics argument throws
        // ClassCastException.
        Analytics listener = (Analytics) obj;
    }

    @Override // c30.ListenerSet.Event
    public final void invoke(Object obj) {
        // Throws on a non-Listener argument or on null; nothing else happens.
        Listener listener = (Listener) obj;
        listener.getClass();
    }

    @Override // vj.KeySerializing.Function
    public final SerializedKey serializeKey(u1_2 key) throws GeneralSecurityException {
        XChaCha20Poly1305SecretKey key2 = (XChaCha20Poly1305SecretKey) key;
        GeneratedMessageLite.Builder keyProto = XChaCha20Poly1305KeyProto.newBuilder();
        byte[] bytes = key2.keyBytes.bytes.toByteArray();
        ByteString.f_2 bstStream = ByteString.k(0, bytes.length, bytes);
        keyProto.f();
        XChaCha20Poly1305KeyProto.setKeyValue((XChaCha20Poly1305KeyProto) keyProto.b, bstStream);
        ByteString.f_2 key3 = ((XChaCha20Poly1305KeyProto) keyProto.build()).g();
        OutputPrefixTypeProto outputPrefix = XChaChaVariantMapping.toProto(key2.parameters.variant);
        // Unlike the AES-CMAC and XAES-GCM keys, no params message is added, so the encoded value
        // holds only the key bytes.
        return SerializedKey.of("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", key3, KeyDataProto.KeyMaterialType.SYMMETRIC, outputPrefix, key2.idRequirement);
    }

    @Override // vj.KeyParsing.Function
    public final u1_2 parseKey(SerializedForm serialization) throws GeneralSecurityException {
        // Any serialized form that is not a SerializedKey throws ClassCastException.
        SerializedKey protoKey = (SerializedKey) serialization;
        // This check runs before the try, so the IllegalArgumentException reaches the caller
        // without being wrapped.
        if (!protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            HmacKeyProto protoKey2 = HmacKeyProto.parseFrom(protoKey.value, ExtensionRegistryLite.getEmptyRegistry());
            if (protoKey2.getVersion() == 0) {
                HmacKeyParameters.Builder builder = HmacKeyParameters.builder();
                // The key size comes from the actual stored key length, not from a size field; 32
                // stored bytes give keySizeBytes 32.
                builder.keySizeBytes = protoKey2.getKeyValue().size();
                builder.tagSizeBytes = protoKey2.getParams().getTagSize();
                builder.hashType = HmacEnumMapping.hashTypes.fromProto(protoKey2.getParams().getHash());
                builder.variant = HmacEnumMapping.variants.fromProto(protoKey.outputPrefix);
                HmacKeyParameters hmacParams = builder.build();
                HmacSecretKey.Builder _proto = new HmacSecretKey.Builder();
                // Both fields are cleared before they are assigned, so nothing from an earlier use
                // of the builder carries over.
                _proto.keyBytes = null;
                _proto.idRequirement = null;
                _proto.parameters = hmacParams;
                ByteString keyBytes = protoKey2.getKeyValue();
                // The key bytes are copied out of the ByteString into a new byte sequence.
                _proto.keyBytes = new SecretKeyBytes(ByteSequence.copyOf(keyBytes.toByteArray()));
                _proto.idRequirement = protoKey.idRequirement;
                return _proto.build();
            }
            // Not caught by the catch below, so a non-zero version reaches the caller with this
            // message.
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // Any IllegalArgumentException or protobuf error raised inside the try ends here. The
            // cause is dropped and the message is fixed.
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }
}
