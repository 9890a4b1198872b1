// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package app.configcache;

import com.google.firebase.remoteconfig.internal.b_2;

/** A config container, read through getCurrent. */
public class ConfigCache extends frcinternal.ConfigContainer {
    public b_2 getCurrent() {
        return getFetchedConfig();
    }
}
