/*
 * Reads Settings.Secure strings through a, while d, when given true, passes the r value of the
 * settings from r_2.k to RulesManager.applySettings, then marks the manager enabled if either rule
 * set is non-empty. newSynchronizedList returns a new synchronized ArrayList.
 */
package app.core;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import filters.RulesManager;
import safety.CrashShield;

public final class SettingsResolver implements com.applovin.impl.sdk.m_2.d_2, com.facebook.internal.k_2.a_2 {
    public static List newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList());
    }

    @Override
    public String a(ContentResolver contentResolver, String str) {
        return Settings.Secure.getString(contentResolver, str);
    }

    @Override
    public void d(boolean granted) {
        if (!granted) return;
        RulesManager current = RulesManager.INSTANCE;
        if (CrashShield.isDisabled(RulesManager.class)) return;
        try {
            // An enabled manager is left as it is, so repeated true calls do not fetch again.
            if (RulesManager.enabled) return;
            RulesManager manager = RulesManager.INSTANCE;
            manager.getClass();
            // Failures while fetching or applying settings are handled here, so the enabled flag
            // below is still recomputed.
            if (!CrashShield.isDisabled(manager)) try {
                com.facebook.internal.o_2 settings = com.facebook.internal.r_2.k(com.facebook.c_2.b(), false);
                // A null settings result skips applySettings, leaving the rules as they were.
                if (settings != null) {
                    manager.applySettings(settings.r);
                }
            } catch (Throwable e) {
                CrashShield.handleThrowable(manager, e);
            }

            // Both lists empty leaves enabled false, so a later true call repeats the whole fetch.
            RulesManager.enabled = !RulesManager.rules.isEmpty() || !RulesManager.extraRules.isEmpty();
        } catch (Throwable e) {
            CrashShield.handleThrowable(RulesManager.class, e);
        }
    }
}
