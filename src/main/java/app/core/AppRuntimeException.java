/*
 * Unchecked exception that carries only a message string, with no cause.
 */
package app.core;

public final class AppRuntimeException extends RuntimeException {
   public AppRuntimeException(String message) {
      super(message);
   }
}
