/*
 * Application lifecycle hooks for initializers; each defaults to a no-op, so implementers override
 * only the ones they need.
 */
package app.init2;

import fancy.clean.MainApplication;

public interface AppInitializer {
    default void onAttach(MainApplication mainApplication) {
    }

    default void onCreate(MainApplication mainApplication) {
    }

    default void onPostCreate(MainApplication mainApplication) {
    }

    default void onLowMemory() {
    }
}
