/*
 * Callback contract that receives two byte arrays together in one call.
 */
package app.core;

public interface ByteArrayConsumer {
    void accept(byte[] first, byte[] second);
}
