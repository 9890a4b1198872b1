/*
 * Bundles three unrelated callbacks. The create step turns an RSA SSA PKCS1 public key into a
 * verifier through RsaVerifierFactory, and RsaSsaPkcs1Registry registers it for verifiers. The
 * others are a type check on a callback value and a fixed message supplier.
 */
package app.crypto;

import callbacks.CallbackTarget;

import diagnostics.LazyMessage;

import functional.Action;

import io.bidmachine.u1_2;

import java.security.GeneralSecurityException;

import jce.RsaVerifierFactory;

import keymanagement.PrimitiveFactory;

public final class ColorContextSource implements PrimitiveFactory.Creator, LazyMessage.Supplier, Action {
    /**
     * Encodes a nullable flag as 1 for null, 2 for true and 3 for false, so callers can tell unset
     * apart from false.
     */
    public static int toTriState(Boolean value) {
        if (value == null) {
            return 1;
        }
        return value ? 2 : 3;
    }

    /**
     * The key must be an RsaSsaPkcs1PublicKey; any other key type fails the cast with
     * ClassCastException.
     */
    @Override
    public Object create(u1_2 key) throws GeneralSecurityException {
        return RsaVerifierFactory.create((RsaSsaPkcs1PublicKey) key);
    }

    /**
     * Its only effect is its checks: the cast throws for a value that is not a CallbackTarget, and
     * getClass throws NullPointerException on null.
     */
    @Override
    public void invoke(Object value) {
        ((CallbackTarget) value).getClass();
    }

    @Override
    public Object get() {
        return "ColorSource don't found. Can't parse context color";
    }
}
