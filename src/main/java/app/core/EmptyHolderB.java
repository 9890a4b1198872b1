/*
 * Final class that declares nothing: no fields, constructors or methods.
 */
package app.core;

public final class EmptyHolderB {
}
