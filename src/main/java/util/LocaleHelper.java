package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app's chosen locale: contexts and resources are switched to it when one is set. */
public final class LocaleHelper {
    /** The system locale before the app changed it. */
    public static Locale defaultLocale;
    /** The locale the user picked; null keeps the system one. */
    public static Locale currentLocale;

    private LocaleHelper() {
    }

    /** The locale the app shows: the picked one, else the system's. */
    public static Locale getCurrentLocale() {
        return currentLocale != null ? currentLocale : Locale.getDefault();
    }

    /** A context whose configuration carries {@link #currentLocale}, or the given one when none is set. */
    public static Context wrapContext(Context context) {
        if (currentLocale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(currentLocale);
        return context.createConfigurationContext(config);
    }

    /** Puts {@link #currentLocale} into the context's resources. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context) {
        if (currentLocale == null) {
            return;
        }
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault();
        }
        Locale.setDefault(currentLocale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(currentLocale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
