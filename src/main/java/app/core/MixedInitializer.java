/*
 * Groups unrelated helpers. Two build log text, one loads a FLAC extractor constructor by
 * reflection, and d() handles settings on true input. d() reads field n of the settings object
 * from r_2.k into rc.d_2.c and marks rc.d_2.b once c holds a value. Failures inside d() are not
 * rethrown; they go to cd.a_2.a.
 */
package app.core;

import ads_mobile_sdk.mt0;

import logging.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class MixedInitializer implements com.facebook.internal.k_2.a_2, k5.j_2.a_2.a_3 {
   /**
    * Appends to the caller's builder in place, so the text stays in it after the debug log call.
    */
   public static void appendAndSend(StringBuilder builder, String text, Logger logger) {
      builder.append(text);
      logger.debug(builder.toString());
   }

   /**
    * Concatenates the five strings in order, for example "a", "b", "c", "d" and "e" give "abcde",
    * before passing the result to mt0.b.
    */
   public static void logJoined(String first, String second, String third, String fourth, String fifth) {
      StringBuilder builder = new StringBuilder(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      builder.append(fifth);
      mt0.b(builder.toString());
   }

   @Override
   public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Yields null when the library is present but reports that it is unavailable; reflection
      // errors reach the caller.
      if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object)null, (Object[])null))) {
         return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(k5.n_2.class).getConstructor(int.class);
      } else {
         return null;
      }
   }

   public final void d(boolean enabled) {
      if (enabled) {
         // Each guarded block runs only when cd.a_2.b returns false for the class or instance it
         // touches.
         if (!cd.a_2.b(rc.d_2.class)) {
            try {
               rc.d_2 instance = rc.d_2.a;
               if (!cd.a_2.b(instance)) {
                  try {
                     com.facebook.internal.o_2 settings = com.facebook.internal.r_2.k(com.facebook.c_2.b(), false);
                     if (settings != null) {
                        // c is left unchanged when no settings object comes back, so a value set
                        // by an earlier call still counts below.
                        rc.d_2.c = settings.n;
                     }
                  } catch (Throwable e) {
                     cd.a_2.a(instance, e);
                  }
               }
               if (rc.d_2.c != null) {
                  // b is set only when c holds a value; false input leaves both fields untouched.
                  rc.d_2.b = true;
               }
            } catch (Throwable e) {
               cd.a_2.a(rc.d_2.class, e);
            }
         }
      }

   }
}
