package datasource;

import fancy.lib.application.ApplicationDelegateManagerToken;

/** Set once the delegate manager has started; data sources read it to know start-up has run. */
public final class DataSourceRegistry {
    public static volatile ApplicationDelegateManagerToken delegateToken;
    public static volatile Object registry;

    public static boolean isRegistered() {
        return registry != null;
    }
}
