// Stand-in for FirebaseApp's component container (renamed): hands out the Firebase components the app asks for by class.
package appcore;

import java.util.HashMap;

import common.AppContextHolder;
import firebaseconfig.FirebaseRemoteConfigProvider;

public final class ComponentContainer {
    private static final ComponentContainer instance = new ComponentContainer();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static ComponentContainer getInstance() {
        return instance;
    }

    public synchronized <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        if (component == null && type == FirebaseRemoteConfigProvider.class) {
            component = new FirebaseRemoteConfigProvider(AppContextHolder.context);
            components.put(type, component);
        }
        return type.cast(component);
    }
}
