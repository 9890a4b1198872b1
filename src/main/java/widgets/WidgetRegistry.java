package widgets;

import fancy.lib.widget.provider.StorageUsageWidgetProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app widget providers, by provider class, that the widget update refreshes. */
public final class WidgetRegistry {
    public static final Map<Class<?>, String> widgets = new ConcurrentHashMap<>();

    static {
        widgets.put(StorageUsageWidgetProvider.class, "storage_usage");
    }
}
