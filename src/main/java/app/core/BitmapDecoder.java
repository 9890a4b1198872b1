/*
 * Decodes image bytes into a Bitmap through u4.c_2.a and wraps any failure in b5.d_2. It also has
 * a helper that appends a long to a prefix.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapDecoder {
   public static String appendLong(long value, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      return builder.toString();
   }

   public Bitmap decode(int length, byte[] data) throws b5.d_2 {
      try {
         Bitmap bitmap = u4.c_2.a(length, data);
         return bitmap;
      } catch (o4.r_2 e) {
         StringBuilder message = new StringBuilder();
         message.append("Could not decode image data with BitmapFactory. (data.length = ");
         message.append(data.length);
         message.append(", input length = ");
         message.append(length);
         message.append(")");
         throw new b5.d_2(message.toString(), e);
      } catch (IOException e) {
         throw new b5.d_2(e);
      }
   }
}
