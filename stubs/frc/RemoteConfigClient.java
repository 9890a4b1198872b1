// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package frc;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.configcache.ConfigCache;
import app.configcache.ParameterReader;
import frcinternal.RealtimeMonitor;
import frcinternal.ValueResolver;

/** The remote config client: defaults, activated and fetched configs. */
public class RemoteConfigClient {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ParameterReader parameterReader = new ParameterReader(activatedCache, defaultsCache);
    public final ValueResolver resolver = new ValueResolver(activatedCache, defaultsCache);
    public final RealtimeMonitor realtimeMonitor = new RealtimeMonitor();
    public final Fetcher fetcher = new Fetcher();
    public final java.util.HashMap<String, String> customSignals = new java.util.HashMap<>();
    /** The fetch settings set at start (firebaseconfig.FetchCallable). */
    public volatile firebaseconfig.FetchSettings configSettings;

    public RemoteConfigClient(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        return resolver.getString(key);
    }

    /** Makes the fetched configs active; true when there were any. */
    public Task<Boolean> activate() {
        if (fetchedCache.getFetchedConfig() == null) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetchedCache.getFetchedConfig());
        return Tasks.forResult(true);
    }

    public RealtimeMonitor.RealtimeRegistration addListener(RealtimeUpdateListener listener) {
        return realtimeMonitor.add(listener);
    }

    /** There is no config server: every fetch fails. */
    public static final class Fetcher {
        public Task<Void> fetch(long minimumIntervalSeconds) {
            return Tasks.forException(new IOException("No remote config server"));
        }
    }
}
