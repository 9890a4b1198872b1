/*
 * Orders objects by their toString text; null objects become null strings, which compareValues
 * sorts before any string.
 */
package app.core;

import java.util.Comparator;


public final class ToStringComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(obj != null ? obj.toString() : null, obj2 != null ? obj2.toString() : null);
    }
}
