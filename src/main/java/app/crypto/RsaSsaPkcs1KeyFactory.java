/*
 * Generates a fresh RSA key pair from RsaKeyGenParams and repackages it as an
 * RsaSsaPkcs1PrivateKey. The public key is built first from the modulus, the parameters and the
 * optional ID requirement. It is then embedded in the private key together with the CRT
 * components, each wrapped as a SecretInteger.
 */
package app.crypto;

import io.bidmachine.u1_2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;

import jce.EngineSource;

import keymanagement.KeyCreator;

import primitives.KeyParameters;

import secrets.SecretInteger;

/**
 * Generates RSA SSA PKCS1 private keys.
 */
public final class RsaSsaPkcs1KeyFactory implements KeyCreator {

	/**
	 * keyFormat must be an RsaKeyGenParams or the cast fails; idRequirement may be null and is
	 * passed to the public key unchanged.
	 */
	@Override
	public final u1_2 createKey(KeyParameters keyFormat, Integer idRequirement) throws GeneralSecurityException {
		RsaKeyGenParams format = (RsaKeyGenParams) keyFormat;
		KeyPairGenerator keyGen = EngineSource.KEY_PAIR_GENERATOR.policy.getInstance("RSA");
		// The exponent's bytes are read as an unsigned big-endian magnitude (signum 1), so the
		// value passed to the spec is never negative; for example bytes 01 00 01 give 65537.
		keyGen.initialize(
			new RSAKeyGenParameterSpec(format.keySize, new BigInteger(1, format.publicExponent.toByteArray())));
		KeyPair keyPair = keyGen.generateKeyPair();
		RSAPublicKey pub = (RSAPublicKey) keyPair.getPublic();
		// The cast assumes the generator returns the private key in CRT form, because the primes,
		// prime exponents and CRT coefficient are read from it below.
		RSAPrivateCrtKey priv = (RSAPrivateCrtKey) keyPair.getPrivate();
		RsaSsaPkcs1PublicKey.Builder publicKeyBuilder = new RsaSsaPkcs1PublicKey.Builder();
		publicKeyBuilder.modulus = null;
		publicKeyBuilder.idRequirement = null;
		publicKeyBuilder.parameters = format;
		// Only the modulus is taken from the generated public key; the public exponent travels
		// with the parameters in format.
		publicKeyBuilder.modulus = pub.getModulus();
		publicKeyBuilder.idRequirement = idRequirement;
		RsaSsaPkcs1PublicKey publicKey = publicKeyBuilder.build();
		RsaSsaPkcs1PrivateKey.Builder privateKeyBuilder = new RsaSsaPkcs1PrivateKey.Builder();
		privateKeyBuilder.privateExponent = null;
		privateKeyBuilder.primeP = null;
		privateKeyBuilder.primeQ = null;
		privateKeyBuilder.primeExponentP = null;
		privateKeyBuilder.primeExponentQ = null;
		privateKeyBuilder.crtCoefficient = null;
		// The private key holds the public key built above, so both share the same parameters and
		// ID requirement.
		privateKeyBuilder.publicKey = publicKey;
		// Every private component is wrapped in SecretInteger before it is stored in the builder.
		privateKeyBuilder.primeP = new SecretInteger(priv.getPrimeP());
		privateKeyBuilder.primeQ = new SecretInteger(priv.getPrimeQ());
		privateKeyBuilder.privateExponent = new SecretInteger(priv.getPrivateExponent());
		privateKeyBuilder.primeExponentP = new SecretInteger(priv.getPrimeExponentP());
		privateKeyBuilder.primeExponentQ = new SecretInteger(priv.getPrimeExponentQ());
		privateKeyBuilder.crtCoefficient = new SecretInteger(priv.getCrtCoefficient());
		return privateKeyBuilder.build();
	}
}
