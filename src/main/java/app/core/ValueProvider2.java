/*
 * Minimal supplier contract: a single no-argument get that returns an Object.
 */
package app.core;

public interface ValueProvider2 {
   Object get();
}
