// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package frcinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

/** Holds one set of configs (fetched, activated or defaults). */
public class ConfigContainer {
    private b_2 current;

    public synchronized b_2 getFetchedConfig() {
        return current;
    }

    public synchronized Task<b_2> put(b_2 container) {
        current = container;
        return Tasks.forResult(container);
    }
}
