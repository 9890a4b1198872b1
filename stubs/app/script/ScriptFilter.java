// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: picks the scripts of the given injection points.
package app.script;

import app.model.ScriptConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ScriptFilter {
    public static List<ScriptConfig> byInjectionPoint(List<ScriptConfig> scripts, ScriptConfig.InjectionPoint... points) {
        List<ScriptConfig> picked = new ArrayList<>();
        for (ScriptConfig script : scripts) {
            if (Arrays.asList(points).contains(script.injectionPoint)) {
                picked.add(script);
            }
        }
        return picked;
    }
}
