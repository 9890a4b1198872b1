package util;

import java.text.Normalizer;
import java.util.Locale;

/** The key app labels sort by: accents dropped, case ignored ("Éclair" sorts as "ECLAIR"). */
public final class SortKeyUtils {
    private SortKeyUtils() {
    }

    public static String getSortKey(String label) {
        return Normalizer.normalize(label.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT);
    }
}
