/*
 * Bundles the manager, settings, application and startup registry that config activation needs
 * into one immutable holder. RemoteConfigActivator reads its controller and analytics fields.
 */
package app.remoteconfig;

import app.startup.StartupRegistry;

import fancy.clean.MainApplication;

public final class ConfigDependencies {
    public final RemoteConfigManager controller;
    public final RemoteConfigSettings fetcher;
    public final MainApplication application;
    public final StartupRegistry analytics;

    public ConfigDependencies(RemoteConfigManager controller, RemoteConfigSettings fetcher,
                              MainApplication application, StartupRegistry analytics) {
        this.controller = controller;
        this.fetcher = fetcher;
        this.application = application;
        this.analytics = analytics;
    }
}
