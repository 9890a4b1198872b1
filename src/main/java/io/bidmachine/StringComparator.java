/*
 * Orders two objects by casting both to String and comparing them lexicographically.
 */
package io.bidmachine;

import java.util.Comparator;

public final class StringComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }

}
