/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package app.core;

public interface LifecycleMarker extends BaseMarker {}
