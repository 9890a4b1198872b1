/*
 * Callable subtype that adds no methods and serves only as a distinct type.
 */
package app.core;

import java.util.concurrent.Callable;

public interface ValueTask extends Callable {
}
