/*
 * Decodes UTF-8 with the JDK charset and rejects malformed input, while encoding is left to
 * Utf8Processor.encodeDefault.
 */
package app.core;

import ads_mobile_sdk.dg1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class StrictUtf8Codec extends Utf8Processor {
    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws dg1 {
        Charset charset =  StandardCharsets.UTF_8;
        String str = new String(bytes, index, size, charset);
        // The JDK decoder replaces bad sequences with U+FFFD (65533) rather than failing, so
        // finding that char is not enough to prove an error. The string is re-encoded and compared
        // with the input range, and only a mismatch throws. A genuine U+FFFD in the input
        // round-trips and passes.
        if (str.indexOf(65533) >= 0 && !Arrays.equals(str.getBytes(charset), Arrays.copyOfRange(bytes, index, index + size))) {
            throw new dg1("Protocol message had invalid UTF-8.");
        }
        return str;
    }
    @Override
    public final int encodeUtf8(String text, byte[] out, int offset, int length) {
        return Utf8Processor.encodeDefault(text, out, offset, length);
    }
}
