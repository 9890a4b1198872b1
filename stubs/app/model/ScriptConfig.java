// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: a script the MRAID page gets, and where it goes in.
package app.model;

public class ScriptConfig {
    public enum InjectionPoint { DocumentStart, DocumentEnd, InlineTag }

    public final String name;
    public final int order;
    public final InjectionPoint injectionPoint;
    public final boolean enabled;
    public final String source;

    public ScriptConfig(String name, int order, InjectionPoint injectionPoint, boolean enabled, String source) {
        this.name = name;
        this.order = order;
        this.injectionPoint = injectionPoint;
        this.enabled = enabled;
        this.source = source;
    }
}
