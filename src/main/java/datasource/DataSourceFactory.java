/*
 * Keeps one shared factory whose load reads the device's Android ID from secure settings and wraps
 * it in a registry entry.
 */
package datasource;

import android.content.Context;
import android.provider.Settings;

import pro.Registry;

/** Builds the device's registration entry from its Android ID. */
public final class DataSourceFactory {
    private static final DataSourceFactory instance = new DataSourceFactory();

    public static DataSourceFactory getInstance() {
        return instance;
    }

    public Registry.Entry load(Context context) {
        return new Registry.Entry(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
