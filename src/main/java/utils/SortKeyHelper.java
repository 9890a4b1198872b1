package utils;

import java.text.Normalizer;

/** Sort keys of app labels: accents dropped, so "É" sorts with "E". */
public final class SortKeyHelper {
    private SortKeyHelper() {
    }

    public static String toSortKey(String text) {
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
