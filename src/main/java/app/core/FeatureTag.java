/*
 * Interface with no members; implementing it attaches a type and nothing else.
 */
package app.core;

public interface FeatureTag {
}
