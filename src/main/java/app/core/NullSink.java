/*
 * Implements Sink and declares no members of its own.
 */
package app.core;

public final class NullSink implements Sink {}
