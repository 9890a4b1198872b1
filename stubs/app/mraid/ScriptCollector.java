// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the scripts a page keeps.
package app.mraid;

import app.model.ScriptConfig;

import java.util.ArrayList;
import java.util.List;

public final class ScriptCollector {
    public static List<ScriptConfig> collect(List<ScriptConfig> scripts) {
        return scripts == null ? new ArrayList<>() : new ArrayList<>(scripts);
    }
}
