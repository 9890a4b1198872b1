/*
 * Orders map entries by the latency of their kh.b_2 values, highest first, because the arguments
 * are compared in reverse; an entry with 300 sorts before one with 120.
 */
package app.admob;

import java.util.Comparator;
import java.util.Map;

public final class LatencyComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        return Long.compare(((kh.b_2) ((Map.Entry) o2).getValue()).getLatency(), ((kh.b_2) ((Map.Entry) o).getValue()).getLatency());
    }
}
