package component;

import appmodule.DefaultAppModule;

/** What the application hands to its delegates: the module (an event index) and the toolbar's settings. */
public final class AppComponent {
    public final DefaultAppModule module;
    public Object toolbarConfig;
    /** The toolbar's service class (a service.ServiceDelegate). */
    @SuppressWarnings("rawtypes")
    public Class toolbarServiceClass;

    public AppComponent(DefaultAppModule module) {
        this.module = module;
    }
}
