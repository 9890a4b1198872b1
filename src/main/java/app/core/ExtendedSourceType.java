/*
 * Another BaseType subtype that declares nothing further.
 */
package app.core;

public interface ExtendedSourceType extends BaseType {
}
