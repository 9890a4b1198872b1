package virusupdate;

/** A feature module the start-up registers in modules.ModuleRegistry. */
public final class VirusPatternUpdateModule {
}
