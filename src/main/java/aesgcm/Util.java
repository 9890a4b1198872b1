package aesgcm;

import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** Checks and conversions for writing AES-GCM parameters as a Tink key template. */
public final class Util {
    private Util() {
    }

    /** The key template holds only the key size, so only the standard 12-byte IV and 16-byte tag can be written. */
    public static void validateParameters(AesGcmParameters parameters) throws GeneralSecurityException {
        if (parameters.getIvSizeBytes() != 12 || parameters.getTagSizeBytes() != 16) {
            throw new GeneralSecurityException("Only AES-GCM with 12-byte IV and 16-byte tag can be serialized: " + parameters);
        }
    }

    public static OutputPrefixType toOutputPrefixType(AesGcmParameters.Variant variant) throws GeneralSecurityException {
        if (AesGcmParameters.Variant.TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (AesGcmParameters.Variant.CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (AesGcmParameters.Variant.NO_PREFIX.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
