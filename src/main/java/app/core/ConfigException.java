/*
 * Checked exception whose only state is the message passed to its constructor.
 */
package app.core;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
