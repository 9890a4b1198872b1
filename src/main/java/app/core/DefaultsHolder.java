/*
 * Holds one eagerly created Defaults object, shared through the static INSTANCE field.
 */
package app.core;

public abstract class DefaultsHolder {

    public static final Defaults INSTANCE = new Defaults();
}
