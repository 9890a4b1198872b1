/*
 * Implements two callback interfaces. a reads a named string from Settings.Global through the
 * given resolver, and d turns on and initializes EventFilter when passed true. appendPair appends
 * two strings to a builder and returns the builder's whole contents, not only the added part.
 */
package app.core;

import android.content.ContentResolver;
import android.provider.Settings;

import filters.EventFilter;
import safety.CrashShield;

public final class GlobalSettingsResolver implements com.applovin.impl.sdk.m_2.d_2, com.facebook.internal.k_2.a_2 {
    public static String appendPair(StringBuilder stringBuilder, String r, String str2) {
        stringBuilder.append(r);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    @Override
    public String a(ContentResolver contentResolver, String str) {
        return Settings.Global.getString(contentResolver, str);
    }

    @Override
    public void d(boolean granted) {
        if (!granted) return;
        EventFilter current = EventFilter.INSTANCE;
        // If CrashShield has disabled EventFilter, nothing changes; a failure inside initialize
        // goes to CrashShield instead of propagating.
        if (CrashShield.isDisabled(EventFilter.class)) return;
        try {
            // The flag is set before initialize runs, so it stays true even if initialize throws.
            EventFilter.enabled = true;
            EventFilter.INSTANCE.initialize();
        } catch (Throwable e) {
            CrashShield.handleThrowable(EventFilter.class, e);
        }
    }
}
