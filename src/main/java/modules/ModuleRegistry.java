/*
 * Holds one eagerly made registry whose copy-on-write module list can be read and added to from
 * several threads.
 */
package modules;

import java.util.concurrent.CopyOnWriteArrayList;

/** The feature modules the start-up registers. */
public final class ModuleRegistry {
    private static final ModuleRegistry instance = new ModuleRegistry();
    public final CopyOnWriteArrayList<Object> modules = new CopyOnWriteArrayList<>();

    public static ModuleRegistry getInstance() {
        return instance;
    }
}
