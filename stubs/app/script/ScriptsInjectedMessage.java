// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the log message naming the scripts injected.
package app.script;

import app.model.ScriptConfig;

import java.util.List;

public class ScriptsInjectedMessage {
    public final List<ScriptConfig> scripts;

    public ScriptsInjectedMessage(List<ScriptConfig> scripts) {
        this.scripts = scripts;
    }

    @Override
    public String toString() {
        return "Scripts injected: " + scripts.size();
    }
}
