package core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import common.AppContextHolder;

/**
 * Base of the app's Application: keeps the application context in {@link AppContextHolder} and
 * wraps the base context in the locale that {@link #getLocale} chooses (none: the system's).
 */
public abstract class AppContextHolder2 extends Application {
    public abstract Locale getLocale(Context context);

    @Override
    protected void attachBaseContext(Context base) {
        Locale locale = getLocale(base);
        if (locale != null) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(locale);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
        AppContextHolder.setContext(this);
    }
}
