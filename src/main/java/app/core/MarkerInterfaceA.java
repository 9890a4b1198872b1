/*
 * Extends MarkerBase without adding members of its own.
 */
package app.core;

public interface MarkerInterfaceA extends MarkerBase {
}
