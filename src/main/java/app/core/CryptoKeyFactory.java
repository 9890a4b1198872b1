/*
 * Implements four unrelated callback interfaces in one class. It loads a FLAC extractor
 * constructor by reflection when the FLAC library reports itself available. It builds an object
 * from an RSA public key and builds one through JCE when the provider lookup fails. get() returns
 * a fixed error text, and invoke() does nothing beyond a cast. scaleAndClamp multiplies before
 * dividing and then applies a lower bound.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import vj.l0_2;

public final class CryptoKeyFactory implements l0_2.a_2, tg.n_2.a_2, lf.g_2.a_2.a_3, v70.b_2 {
   public static int scaleAndClamp(int value, int factor, int divisor, int offset, int minimum) {
      // For example, value 10, factor 3, divisor 4, offset 1 and minimum 5 give 30/4=7, then
      // 7+1=8, then max(8,5)=8.
      return Math.max(value * factor / divisor + offset, minimum);
   }

   @Override
   public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Returns null when the library reports that it is unavailable; reflection failures, such as
      // a missing class, reach the caller as checked exceptions.
      if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object)null, (Object[])null))) {
         // asSubclass checks that the loaded class is an lf.i_2, and the returned constructor
         // takes a single int.
         return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(lf.i_2.class).getConstructor(int.class);
      } else {
         return null;
      }
   }

   @Override
   public final Object d(io.bidmachine.u1_2 key) throws GeneralSecurityException {
      bk.c0_2 publicKey = (bk.c0_2) key;
      vj.f_2<dk.m_2, bk.a0_2.b_2> hashConverter = dk.s_2.a;
      try {
         return ck.f0_2.b(publicKey);
      } catch (NoSuchProviderException e) {
         // Falls back to building the verifier from the JCE RSA key
         bk.a0_2 parameters = publicKey.c;
         // RSAPublicKeySpec takes publicKey.d as the modulus and parameters.b_4 as the public
         // exponent.
         RSAPublicKey rsaKey = (RSAPublicKey) dk.k_2.g.a.a("RSA")
               .generatePublic(new RSAPublicKeySpec(publicKey.d, parameters.b_4));
         // hashConverter maps both hash settings, d and e. The last argument is dk.s_2.c when
         // parameters.c equals bk.a0_2.c_2.d, and dk.s_2.b otherwise.
         return new dk.s_2.a_2(rsaKey, hashConverter.c(parameters.d), hashConverter.c(parameters.e), parameters.f,
               publicKey.e.b(), parameters.c.equals(bk.a0_2.c_2.d) ? dk.s_2.c : dk.s_2.b);
      }
   }

   @Override
   public final Object get() {
      return "ColorSource don't found. Can't create Gradient";
   }

   @Override
   public final void invoke(Object value) {
      ((gf.b_2) value).getClass();
   }

}
