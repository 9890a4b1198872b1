package usagedata;

import java.util.function.BiFunction;

/** Adds the counts when Map.merge meets a key twice. */
public final class CountSumFunction implements BiFunction<Integer, Integer, Integer> {
    @Override
    public Integer apply(Integer oldValue, Integer value) {
        return oldValue + value;
    }
}
