// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: a script's source as the page runs it.
package app.script;

public final class ScriptSource {
    public static String wrap(String source) {
        return source == null ? "" : source;
    }
}
