package app.signals;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of custom signals to give remote config.
 */
public final class SignalSet {
    public final Map<String, String> values;

    public SignalSet(Builder builder) {
        this.values = new HashMap<>(builder.values);
    }

    public static final class Builder {
        public HashMap<String, String> values = new HashMap<>();
    }
}
