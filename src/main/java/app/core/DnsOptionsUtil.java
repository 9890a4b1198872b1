/*
 * Static helper that sets the maximum expired delay on an Android stale DNS options builder.
 */
package app.core;

import android.net.http.DnsOptions;

import java.time.Duration;

public final class DnsOptionsUtil {
    public static void setMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        builder.setMaxExpiredDelay(duration);
    }
}
