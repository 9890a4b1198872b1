/*
 * Extends BaseContract without adding any methods of its own.
 */
package app.core;

public interface ExtendedContract extends BaseContract {
}
