/*
 * Holds the shared static wiring for RSA SSA PKCS1 signatures. This covers the primitive factories
 * that turn private keys into signers and public keys into verifiers, and key manager entries for
 * both key types. It also holds the key generator and a FIPS compatibility flag.
 */
package app.crypto;

import fips.FipsSupport;

import keymanagement.AdManager;
import keymanagement.KeyManagerEntry;

import primitives.Signer;
import primitives.Verifier;

import proto.KeyDataProto;
import proto.RsaSsaPkcs1PrivateKeyProto;
import proto.RsaSsaPkcs1PublicKeyProto;

/**
 * Holds the primitive factories, key managers and key creator for RSA SSA PKCS1 signatures.
 */
public final class RsaSsaPkcs1Registry {

	/**
	 * Pairs the private key class with Signer, using RsaSsaPkcs1SignerFactory to build the signer.
	 */
	public static final AdManager signerFactory =
		new AdManager(RsaSsaPkcs1PrivateKey.class, Signer.class, new RsaSsaPkcs1SignerFactory());

	/**
	 * Pairs the public key class with Verifier; ColorContextSource.create builds the verifier
	 * through RsaVerifierFactory.
	 */
	public static final AdManager verifierFactory =
		new AdManager(RsaSsaPkcs1PublicKey.class, Verifier.class, new ColorContextSource());

	/**
	 * Private key entry: it yields Signer, marks its material as asymmetric private and parses
	 * serialized keys with the private-key proto parser.
	 */
	public static final KeyManagerEntry.PrivateEntry privateKeyTemplate =
		new KeyManagerEntry.PrivateEntry<>("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
			Signer.class,
			KeyDataProto.MaterialType.ASYMMETRIC_PRIVATE,
			RsaSsaPkcs1PrivateKeyProto.parser());

	/**
	 * Public counterpart, marked as asymmetric public material and parsed with the public-key
	 * proto parser.
	 */
	public static final KeyManagerEntry publicKeyTemplate =
		new KeyManagerEntry<>("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey",
			Verifier.class,
			KeyDataProto.MaterialType.ASYMMETRIC_PUBLIC,
			RsaSsaPkcs1PublicKeyProto.parser());

	/**
	 * A single shared generator instance is enough because RsaSsaPkcs1KeyFactory keeps no fields.
	 */
	public static final RsaSsaPkcs1KeyFactory keyFactory = new RsaSsaPkcs1KeyFactory();

	public static final FipsSupport.Compatibility boringCryptoRequirement =
		FipsSupport.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
