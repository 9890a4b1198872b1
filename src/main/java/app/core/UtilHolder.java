/*
 * Final class without members; it carries no state or behaviour.
 */
package app.core;

public final class UtilHolder {
}
