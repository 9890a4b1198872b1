/*
 * Base typeface factory. It picks the closest style match among font infos, and builds Typefaces
 * from a font resource or an input stream. To do that it copies the bytes into a temp file and
 * loads the file with Typeface.createFromFile. Once a temp file exists, it is deleted on every
 * return path.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.fontresources.FontResourcesParser;
import app.fonts.FontInfo;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCompatBase {

    public TypefaceCompatBase() {
        // The map is created but not kept.
        new ConcurrentHashMap<>();
    }

    /**
     * Each font scores |weight - target| * 2 plus 1 if its italic flag differs, and the lowest
     * score wins. Doubling makes even a 1-point weight gap outweigh an italic mismatch. For BOLD
     * (700, upright), a 400 upright font scores 600 and a 600 italic font scores 201, so the 600
     * italic font is chosen. An empty array returns null.
     */
    public FontInfo findBestFont(FontInfo[] fonts, int style) {
        FontStyleAccessorImpl fontStyleAccessor = new FontStyleAccessorImpl();
        // BOLD sets the target weight to 700 and leaves it at 400 otherwise; BOLD_ITALIC sets both
        // the bold and the italic target.
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;
        FontInfo bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(fontStyleAccessor.getWeight(font) - targetWeight) * 2
                    + (fontStyleAccessor.isItalic(font) == targetItalic ? 0 : 1);

            // The strict comparison keeps the earliest font when scores tie.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    public Typeface createFromFontInfoWithFallback(Context context,
                                                   List<FontInfo> fonts, int style) {
        // Always throws here, so callers rely on an override of this method.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Returns null when no temp file can be made, when the resource copy fails, or when
     * createFromFile throws a RuntimeException.
     */
    public Typeface createFromResourcesFontFile(Context context,
                                                Resources resources, int id, String path, int style) {
        File tmpFile = TypefaceFileUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceFileUtils.copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The file is deleted even after a successful load, because the Typeface has already
            // been created from it by then.
            tmpFile.delete();
        }
    }

    public Typeface createFromFontInfoArray(Context context,
                                            FontInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontFamilyFiles(Context context, FontResourcesParser.FamilyFilesEntry family,
                                              Resources resources, int style) {
        throw null;
    }

    /**
     * Follows the same temp-file steps as createFromResourcesFontFile, with the bytes taken from
     * the stream instead of a resource.
     */
    public Typeface createFromInputStream(Context context, InputStream is) {
        File tmpFile = TypefaceFileUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceFileUtils.copyStreamToFile(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Reads weight and italic flag from a font of type T; findBestFont scores fonts through it.
     */
    public interface FontStyleAccessor<T> {
        int getWeight(final T font);

        boolean isItalic(final T font);
    }

    public static final class FontStyleAccessorImpl implements FontStyleAccessor<FontInfo> {
        @Override
        public final int getWeight(FontInfo font) {
            // The value is compared against 400 or 700 in findBestFont.
            return font.weight;
        }

        @Override
        public final boolean isItalic(FontInfo font) {
            return font.italic;
        }
    }
}
