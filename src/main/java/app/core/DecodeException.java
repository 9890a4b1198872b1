/*
 * Checked exception whose constructors both leave message and cause unset.
 */
package app.core;

public final class DecodeException extends Exception {
   public DecodeException() {
   }

   public DecodeException(int code) {
   }
}
