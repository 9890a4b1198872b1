package kotlin.jvm.internal;

import android.text.TextUtils;

import java.util.Locale;

/** Language tags as stored in the "language" preference. */
public final class LanguageTags {
    /** The locale of a stored language tag, or null for none (the "Auto" choice). */
    public static Locale b(String languageTag) {
        return TextUtils.isEmpty(languageTag) ? null : Locale.forLanguageTag(languageTag);
    }
}
