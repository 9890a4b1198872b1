/*
 * Extends BaseType without adding any methods of its own.
 */
package app.core;

public interface ExtendedConfigType extends BaseType {
}
