/*
 * Builds a platform Font for a font info whose URI names a system font family, applying the info's
 * variation settings when it has any. It resolves the family with Typeface.create and rejects a
 * result equal to the default normal typeface. It then extracts a Font through FontExtractor and,
 * if settings are present, clones that Font with them through Font.Builder. Any step that fails
 * makes the method return null.
 */
package app.typeface;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.fonts.FontInfo;

import java.io.IOException;
import java.util.Objects;

public final class Api31TypefaceCompat extends Api29TypefaceCompat {

    @Override
    public final Font createFromFontInfo(FontInfo fontInfo) {
        final Uri uri = fontInfo.uri;
        final String ucsFontVariationSettings = fontInfo.variationSettings;
        final String systemFontFamilyName =
                Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        if (systemFontFamilyName == null) {
            // Only a "systemfont" URI names a system font family.
            return null;
        }
        final Typeface systemDefaultTypeface = Typeface.create(
                systemFontFamilyName,
                Typeface.NORMAL);
        final Typeface normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // A result equal to the default normal typeface is taken to mean the name matched no
        // family, and leads to null.
        final Typeface mayBeSystemFontFamilyTypeface =
                systemDefaultTypeface == null || systemDefaultTypeface.equals(normalTypeface)
                        ? null : systemDefaultTypeface;
        if (mayBeSystemFontFamilyTypeface == null) {
            return null;
        }
        final Font systemFont = FontExtractor.extractFont(mayBeSystemFontFamilyTypeface);
        if (systemFont == null) {
            // If there is any issue to retrieve a Font instance from the Typeface, just ignore.
            return null;
        }
        // Null or empty settings return the extracted font unchanged, without cloning it.
        if (TextUtils.isEmpty(ucsFontVariationSettings)) {
            return systemFont;
        }
        try {
            // The builder starts from the extracted font and only replaces its variation settings;
            // a failure surfaces as IOException.
            return new Font.Builder(systemFont)
                    .setFontVariationSettings(ucsFontVariationSettings)
                    .build();
        } catch (IOException e) {
            Log.e("TypefaceCompatApi31Impl",
                    "Failed to clone Font instance. Fall back to provider font.");
            return null;
        }
    }
}
