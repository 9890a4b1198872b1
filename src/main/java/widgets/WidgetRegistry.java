package widgets;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app widget providers, by provider class, that the widget update refreshes. */
public final class WidgetRegistry {
    public static final Map<Class<?>, String> widgets = new ConcurrentHashMap<>();
}
