/*
 * Orders Map.Entry objects by their String keys with Kotlin's compareValues, which sorts a null
 * key before any non-null key.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object regionEntry, Object localeEntry) {
        return kotlin.comparisons.ComparisonsKt.compareValues((String)((Map.Entry)regionEntry).getKey(), (String)((Map.Entry)localeEntry)
                .getKey());
    }
}
