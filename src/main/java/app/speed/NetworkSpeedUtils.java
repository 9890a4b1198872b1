/*
 * Static helpers for network speed: a lazily created shared OkHttpClient with 2-second connect,
 * read and write timeouts, a formatter that buckets a bytes-per-second value into a range label,
 * and a formatter that scales a value by powers of 1024 into a bps unit.
 */
package app.speed;

import app.core.BitmapDecoder;
import core.StringConcat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import speedmodel.FormattedSpeed;

public final class NetworkSpeedUtils {
   /**
    * Volatile so the double-checked creation below publishes a fully built client to other
    * threads.
    */
   public static volatile OkHttpClient httpClient = null;
   // Each tier: {lowest speed of the tier, width of one range} in bytes per second.
   public static final long[][] speedTiers = new long[][]{{0x1F400000L, 100 * (1 << 20)}, {100 * (1 << 20), 50 * (1 << 20)}, {10 * (1 << 20), 10 * (1 << 20)}, {1 * (1 << 20), 1 * (1 << 20)}, {0, 100 * (1 << 10)}};

   public static OkHttpClient createHttpClient() {
      // The unlocked check skips the lock once the client exists; the second check inside the lock
      // stops two threads from both building one.
      if (httpClient == null) {
         synchronized (NetworkSpeedUtils.class) {
            if (httpClient == null) {
               OkHttpClient.Builder builder = new OkHttpClient.Builder();
               builder.connectTimeout(2L, TimeUnit.SECONDS);
               builder.readTimeout(2L, TimeUnit.SECONDS);
               builder.writeTimeout(2L, TimeUnit.SECONDS);
               httpClient = builder.build();
            }
         }
      }

      return httpClient;
   }

   public static String formatSpeedRange(long speed) {
      int tierIndex = 0;
      // Tiers run from the highest lower bound down to 0, so the first tier whose bound the speed
      // reaches picks the bucket.
      while (tierIndex < speedTiers.length) {
         long[] tier = speedTiers[tierIndex];
         if (speed >= tier[0]) {
            // Rounds down to a multiple of the tier width, e.g. 15728640 B/s falls in the 10485760
            // tier with that width, giving 10485760 to 20971520, printed as "10-20MBps"; 307200
            // B/s in the last tier gives "300-400KBps".
            long rangeStart = speed / tier[1] * tier[1];
            long rangeEnd = (speed / tier[1] + 1) * tier[1];
            String unit;
            // Only the last tier has a width under 1 MiB, so only it prints in KBps.
            if (tier[1] >= 1 << 20) {
               rangeStart /= (1 << 20);
               rangeEnd /= (1 << 20);
               unit = "MBps";
            } else {
               rangeStart /= (1 << 10);
               rangeEnd /= (1 << 10);
               unit = "KBps";
            }

            return String.format(Locale.US, "%d-%d%s", rangeStart, rangeEnd, unit);
         }
         tierIndex++;
      }
      // Reached only for negative speeds, since the last tier starts at 0.
      return "Unknown";
   }

   public static FormattedSpeed formatBitsPerSecond(long speed) {
      if (speed == 0) {
         return new FormattedSpeed("0", "bps");
      } else if (speed < 1024) {
         return new FormattedSpeed(BitmapDecoder.appendLong(speed, ""), "bps");
      } else {
         // exp is the whole base-1024 exponent, e.g. 1536 gives exp 1, prefix 'K' and "1.50", so
         // the result is "1.50" with "Kbps".
         int exp = (int) (Math.log(speed) / Math.log(1024));
         String pre = "" + "KMGTPE".charAt(exp - 1);
         String readc = String.format(Locale.US, "%.2f", new Object[]{speed / Math.pow(1024, exp)});
         return new FormattedSpeed(readc, StringConcat.concat(pre, "bps"));
      }
   }
}
