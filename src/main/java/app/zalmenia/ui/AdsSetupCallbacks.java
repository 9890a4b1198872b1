/*
 * Collects several unrelated callbacks that share no state: a system-settings lookup, an extractor
 * factory, a first-start hook that starts or stops event tracking, an insets listener and a log
 * helper. Each method works only on its arguments and on static holders.
 */
package app.zalmenia.ui;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.MaxAdListener;

import fancy.lib.gameassistant.ui.activity.GameAssistantAnimActivity;

import qc.EventTracker;

import logging.Logger;

public final class AdsSetupCallbacks implements OnApplyWindowInsetsListener, com.applovin.impl.sdk.m_2.d_2,
        com.facebook.internal.k_2.a_2, a40.ExtractorFactory {
    @Override
    public String a(ContentResolver resolver, String key) {
        // Reads the named value from Settings.System; the platform returns null when the key is
        // absent.
        return Settings.System.getString(resolver, key);
    }

    @Override
    public a40.StreamExtractor[] createExtractors() {
        // A new array with a fresh extractor is built on every call, so callers never share
        // extractor instances.
        return new a40.StreamExtractor[]{new v40.ContainerExtractor()};
    }

    @Override
    public void d(boolean firstStart) {
        // Nothing happens unless firstStart is true.
        if (firstStart) {
            EventTracker sdk = EventTracker.INSTANCE;
            // Skipped entirely while the crash shield reports EventTracker disabled. Anything thrown
            // inside goes to the crash shield instead of propagating.
            if (!cd.a_2.b(EventTracker.class)) {
                try {
                    // When the feature is unavailable the collector is stopped and enabled is
                    // never set to true.
                    if (!sc.FeatureSettings.isAvailable()) {
                        qc.EventCollector.stop();
                        return;
                    }

                    EventTracker.enabled.set(true);
                    EventTracker.start();
                } catch (Throwable th) {
                    cd.a_2.a(EventTracker.class, th);
                }
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Logger logger = GameAssistantAnimActivity.logger;
        // Uses the same inset handling as the suggest-one-sale screen: only the top and bottom of
        // mask 519 become padding.
        androidx.core.graphics.Insets insetsCompat = windowInsets.getInsets(519);
        view.setPadding(0, insetsCompat.top, 0, insetsCompat.bottom);
        return windowInsets;
    }

    /**
     * Appends the listener's string form to builder, then passes text and the whole builder
     * contents to sink.a. The caller's builder keeps the appended value.
     */
    public static void appendAndLog(StringBuilder builder, MaxAdListener value, com.applovin.impl.sdk.p_2 sink, String text) {
        builder.append(value);
        sink.a(text, builder.toString());
    }
}
