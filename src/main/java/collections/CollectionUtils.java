package collections;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
