/*
 * Null counts as empty here: isEmpty(null) is true and isNotEmpty(null) is false.
 */
package collection;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionUtils2 {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
