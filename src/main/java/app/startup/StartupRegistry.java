package app.startup;

import fancy.lib.application.ApplicationDelegateManager;

/** What remote config calls back into once it is ready: the delegate manager and its initializers. */
public final class StartupRegistry {
    public final ApplicationDelegateManager manager;

    public StartupRegistry(ApplicationDelegateManager manager) {
        this.manager = manager;
    }
}
