package app.frc;

import java.util.HashMap;

/**
 * The custom signals remote config has been given, once it is set up.
 */
public final class RemoteConfigCustomSignals {
    public final HashMap<String, String> signals = new HashMap<>();
}
