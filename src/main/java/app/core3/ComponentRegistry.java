/*
 * Process-wide singleton that holds a map of entries and a DataSource, created lazily on the first
 * getInstance call.
 */
package app.core3;

import java.util.HashMap;

import data.DataSource;

import logging.Logger;

public final class ComponentRegistry {
    public final HashMap entries = new HashMap<>();
    public DataSource dataSource;

    public static ComponentRegistry getInstance() {
        // Checks the static instance, then checks again inside a lock on the class before creating
        // it.
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry();
                }
            }
        }
        return instance;
    }

    public static ComponentRegistry instance;
    public static final Logger logger = new Logger(Logger.createTag(""));
}
