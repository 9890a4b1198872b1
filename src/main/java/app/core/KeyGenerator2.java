/*
 * Serves several roles. As a key function, generateKey turns EC public key data into an
 * EcVerifier: it builds an ECPublicKeySpec from the stored point and the curve spec mapped from
 * the parameters, and creates the public key with a KeyFactory from the preferred provider, or
 * from the shared engine factory when there is none. invoke behaves according to the variant
 * field, and two static helpers build strings.
 */
package app.core;

import com.applovin.shadow.okio.Path;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import crypto.KeyConstructors;
import crypto.Providers;
import crypto.ValueMapping;
import ec.EllipticCurves;
import ec.Engines;
import event.Listeners;
import keys.EcParameters;
import keys.EcPublicKeyData;
import listeners.Listener;
import notify.Notifier;
import observers.Observer;
import signature.EcVerifier;

public final class KeyGenerator2 implements KeyConstructors.KeyFunction, Notifier.Callback, Listeners.CallbackConsumer {
  /**
   * Controls invoke: 3 casts the argument to Observer, any other value casts it to Listener.
   */
  public final int variant;

  /**
   * Only v is kept; sig and key are ignored.
   */
  public KeyGenerator2(int v, Object sig, Object key) {
    this.variant = v;
  }

  /**
   * The no-arg form fixes variant to 1, which takes the Listener branch in invoke.
   */
  public KeyGenerator2() {
    this.variant = 1;
  }

  @Override
  public void invoke(Object v) {
    switch (variant) {
      // The getClass result is discarded, so the only effect is a ClassCastException on a wrong
      // type or a NullPointerException on null.
      case 3 -> ((Observer) v).getClass();
      default -> ((Listener) v).getClass();
    }
  }

  /**
   * Despite its name, ignore is the prefix: path a/b with ignore "x:" yields "x:a/b".
   */
  public static String concatPath(Path name, String ignore) {
    return new StringBuilder(ignore).append(name).toString();
  }

  /**
   * Appends the four values in order; (3, "x", 4, "px") appends "3x4px".
   */
  public static void appendParts(StringBuilder builder, int first, String separator, int second, String suffix) {
    builder.append(first);
    builder.append(separator);
    builder.append(second);
    builder.append(suffix);
  }

  @Override
  public Object generateKey(io.bidmachine.u1_2 keyToWrap) throws GeneralSecurityException {
    // Any argument that is not EcPublicKeyData throws ClassCastException here.
    EcPublicKeyData keystoreKeyParams = (EcPublicKeyData) keyToWrap;
    byte[] defaultBytes = EcVerifier.DEFAULT_BYTES;
    // A null result here selects Engines.KEY_FACTORY below instead of a provider-specific factory.
    Provider currentProvider = Providers.preferredProvider();
    ValueMapping<EllipticCurves.CurveType, EcParameters.Curve> curves = EcVerifier.CURVES;
    EcParameters parameters = keystoreKeyParams.parameters;
    // Maps the stored curve to an EllipticCurves curve type, then to its Java parameter spec.
    ECParameterSpec ecParameterSpec = EllipticCurves.getCurveSpec(curves.convert(parameters.curve));
    ECPoint publicPoint = keystoreKeyParams.publicPoint;
    ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(publicPoint, ecParameterSpec);
    // generatePublic may throw InvalidKeySpecException, a GeneralSecurityException, which
    // propagates to the caller.
    ECPublicKey publicKey =
        (ECPublicKey)
            (currentProvider != null
                    ? KeyFactory.getInstance("EC", currentProvider)
                    : (KeyFactory) Engines.KEY_FACTORY.engine.getInstance("EC"))
                .generatePublic(publicKeySpec);
    // The ALTERNATE variant selects ALTERNATE_BYTES and any other variant DEFAULT_BYTES; the same
    // provider, possibly null, is passed on.
    return new EcVerifier(
        publicKey,
        EcVerifier.DIGESTS.convert(parameters.digest),
        EcVerifier.ENCODINGS.convert(parameters.encoding),
        keystoreKeyParams.outputPrefix.toByteArray(),
        ((parameters.variant.equals(EcParameters.Variant.ALTERNATE))
            ? EcVerifier.ALTERNATE_BYTES
            : EcVerifier.DEFAULT_BYTES),
        currentProvider);
  }
}
