/*
 * Runnable that, when run, loads the registry entry through the factory and passes it straight to
 * the callback's onRegistered.
 */
package datasource;

import android.content.Context;

import pro.Registry;

/** Loads the device's registration entry and hands it to the callback. */
public final class DataSourceLoadTask implements Runnable {
    public final DataSourceFactory factory;
    public final Context context;
    public final Registry.Callback callback;

    public DataSourceLoadTask(DataSourceFactory factory, Context context, Registry.Callback callback) {
        this.factory = factory;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both the loading and the callback run on whatever thread runs this task.
        callback.onRegistered(factory.load(context));
    }
}
