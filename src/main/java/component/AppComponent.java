package component;

import appmodule.DefaultAppModule;

/** What the application hands to its delegates: the module (an event index) and the toolbar's settings. */
public final class AppComponent {
    public final DefaultAppModule module;
    public Object toolbarConfig;
    public Class<? extends service.ServiceDelegate> toolbarServiceClass;

    public AppComponent(DefaultAppModule module) {
        this.module = module;
    }
}
