package foreground;

import android.content.Context;

/** A service start to run later (app.core.DispatchRunnable2 kind 2): which service, from which context. */
public final class ServiceLaunch {
    public final Context context;
    public final Class serviceClass;

    public ServiceLaunch(Context context, Class serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }
}
