/*
 * Turns AEAD parameters into a key template for the AES-CTR-HMAC AEAD key type by building nested
 * protobuf messages from the inside out. The AES params message is built first and embedded in the
 * AES format. The HMAC format is built from parameters that rj.b_2.a converts. Both formats are
 * set on the combined format, and the serialized combined format becomes the template value. The
 * static scaledOffset helper does integer arithmetic that the builder does not use.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AesCtrHmacKeyManager implements vj.h0_2.a_2 {
   public static int scaledOffset(int value, int divisor, int factor, int offset) {
      // Divides before multiplying, so the remainder is lost: value 7, divisor 2, factor 3 and
      // offset 1 give 7/2=3, then 3*3+1=10.
      return value / divisor * factor + offset;
   }

   @Override
   public vj.q0_2 b(pj.i_2 parameters) throws GeneralSecurityException {
      qj.i_2 aeadParameters = (qj.i_2) parameters;
      ak.g0_2.a_2 templateBuilder = ak.g0_2.E();
      // Type URL that names the AES-CTR-HMAC AEAD key type in the template.
      templateBuilder.h("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
      com.google.crypto.tink.shaded.protobuf.x_2.a_2 aeadFormatBuilder = ak.e_2.B();
      com.google.crypto.tink.shaded.protobuf.x_2.a_2 aesFormatBuilder = ak.g_2.C();
      com.google.crypto.tink.shaded.protobuf.x_2.a_2 aesParamsBuilder = ak.h_2.A();
      int aesParamValue = aeadParameters.c;
      aesParamsBuilder.f();
      ak.h_2.x((ak.h_2) aesParamsBuilder.b, aesParamValue);
      ak.h_2 aesParams = (ak.h_2) aesParamsBuilder.b();
      aesFormatBuilder.f();
      ak.g_2.x((ak.g_2) aesFormatBuilder.b, aesParams);
      int aesFormatValue = aeadParameters.a;
      aesFormatBuilder.f();
      ak.g_2.y((ak.g_2) aesFormatBuilder.b, aesFormatValue);
      ak.g_2 aesFormat = (ak.g_2) aesFormatBuilder.b();
      aeadFormatBuilder.f();
      ak.e_2.x((ak.e_2) aeadFormatBuilder.b, aesFormat);
      com.google.crypto.tink.shaded.protobuf.x_2.a_2 hmacFormatBuilder = ak.c0_2.D();
      ak.d0_2 hmacParams = rj.b_2.a(aeadParameters);
      hmacFormatBuilder.f();
      ak.c0_2.x((ak.c0_2) hmacFormatBuilder.b, hmacParams);
      int hmacFormatValue = aeadParameters.b_4;
      hmacFormatBuilder.f();
      ak.c0_2.y((ak.c0_2) hmacFormatBuilder.b, hmacFormatValue);
      ak.c0_2 hmacFormat = (ak.c0_2) hmacFormatBuilder.b();
      aeadFormatBuilder.f();
      ak.e_2.y((ak.e_2) aeadFormatBuilder.b, hmacFormat);
      // The combined format has to be finished last, because it embeds the b() results of both
      // inner formats.
      templateBuilder.i(((ak.e_2) aeadFormatBuilder.b()).g());
      templateBuilder.g(rj.b_2.c(aeadParameters.e));
      return vj.q0_2.a(templateBuilder.b());
   }
}
