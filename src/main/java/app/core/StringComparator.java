/*
 * Orders any objects by their toString text using Kotlin compareValues, where null sorts before
 * any non-null value.
 */
package app.core;


import java.util.Comparator;

public final class StringComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first != null ? first.toString() : null, second != null ? second.toString() : null);
    }
}
