/*
 * Interface that extends BaseSink without declaring any members of its own.
 */
package app.core;

public interface ExtendedSink extends BaseSink {
}
