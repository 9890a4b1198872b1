/*
 * Contract for turning the slice of a byte array given by offset and length into a byte array
 * result.
 */
package app.core;

public interface ByteRangeTransform {
    byte[] transform(byte[] bytes, int offset, int length);
}
