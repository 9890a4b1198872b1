/*
 * Converts between UTF-8 bytes and Java strings by hand, with fast paths for ASCII runs.
 * decodeUtf8 checks the range, copies ASCII bytes straight into chars, then uses the signed lead
 * byte to choose two-, three- or four-byte decoding. It throws dg1 on truncated, overlong,
 * surrogate or above-U+10FFFF sequences. encodeUtf8 writes into the window [offset, offset +
 * length) and returns the position after the last byte written. It falls back to
 * Utf8Processor.encodeDefault on an unpaired surrogate.
 */
package app.core;

import ads_mobile_sdk.dg1;

public final class Utf8Codec extends Utf8Processor {
    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws dg1 {
        // The OR is negative if any operand is negative. With length 10, index 4 and size 8, the
        // remainder 10 - 4 - 8 = -2 triggers the exception.
        if ((index | size | ((bytes.length - index) - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)}));
        }
        int offsetLimit = index + size;
        // Each byte yields at most one char, and four bytes yield two, so size chars always
        // suffice.
        char[] chars = new char[size];
        int charIndex = 0;
        // Leading ASCII run
        while (index < offsetLimit) {
            byte byte1 = bytes[index];
            // Java bytes are signed, so any byte 0x80 or above reads as negative and ends the run.
            if (byte1 < 0) {
                break;
            }
            index++;
            chars[charIndex] = (char) byte1;
            charIndex++;
        }
        // Each pass decodes one sequence, chosen by the lead byte: 0 or above is ASCII, below -32
        // (0x80..0xDF) is two bytes, below -16 (0xE0..0xEF) is three, and anything else is four.
        while (index < offsetLimit) {
            int byteIndex = index + 1;
            byte byte1 = bytes[index];
            // An ASCII byte starts a tight inner loop, so long ASCII stretches between multibyte
            // chars skip the dispatch.
            if (byte1 >= 0) {
                chars[charIndex] = (char) byte1;
                charIndex++;
                index = byteIndex;
                while (index < offsetLimit) {
                    byte byte2 = bytes[index];
                    if (byte2 < 0) {
                        break;
                    }
                    index++;
                    chars[charIndex] = (char) byte2;
                    charIndex++;
                }
                continue;
            }
            if (byte1 < -32) {
                // Two-byte sequence
                if (byteIndex >= offsetLimit) {
                    throw new dg1("Protocol message had invalid UTF-8.");
                }
                index += 2;
                byte byte2 = bytes[byteIndex];
                int nextCharIndex = charIndex + 1;
                // Lead bytes below -62 are rejected: stray continuation bytes 0x80..0xBF, and 0xC0
                // or 0xC1, which could only encode code points under 0x80 (overlong).
                if (byte1 < -62 || InstallInfoWriter.isNotTrailingByte(byte2)) {
                    throw new dg1("Protocol message had invalid UTF-8.");
                }
                // For example, C3 A9 gives 0x29 | (0x03 << 6) = 0xE9, the char 'é'.
                chars[charIndex] = (char) (byte2 & 0x3f | (byte1 & 0x1f) << 6);
                charIndex = nextCharIndex;
                continue;
            }
            if (byte1 < -16) {
                // Three-byte sequence
                if (byteIndex >= offsetLimit - 1) {
                    throw new dg1("Protocol message had invalid UTF-8.");
                }
                int thirdIndex = index + 2;
                byte byte2 = bytes[byteIndex];
                index += 3;
                byte byte3 = bytes[thirdIndex];
                int nextCharIndex = charIndex + 1;
                // Besides the trailing-byte checks, this rejects E0 followed by a byte below 0xA0
                // (overlong, under U+0800) and ED followed by 0xA0 or more (the surrogate range
                // U+D800..U+DFFF).
                if (InstallInfoWriter.isNotTrailingByte(byte2) || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96 || InstallInfoWriter.isNotTrailingByte(byte3)) {
                    throw new dg1("Protocol message had invalid UTF-8.");
                }
                // For example, E2 82 AC gives (0x2 << 12) | (0x02 << 6) | 0x2C = 0x20AC, the char
                // '€'.
                chars[charIndex] = (char) ((byte2 & 0x3f) << 6 | (byte1 & 0xf) << 12 | byte3 & 0x3f);
                charIndex = nextCharIndex;
                continue;
            }
            // Four-byte sequence, written as a surrogate pair
            if (byteIndex >= offsetLimit - 2) {
                throw new dg1("Protocol message had invalid UTF-8.");
            }
            byte byte2 = bytes[byteIndex];
            int fourthIndex = index + 3;
            byte byte3 = bytes[index + 2];
            index += 4;
            byte byte4 = bytes[fourthIndex];
            int nextCharIndex = charIndex + 1;
            // The shifted sum is zero only for valid lead and second-byte pairs. F0 90 gives 0 +
            // 0, which is accepted. F0 80 gives -16, which shifts to -1 and is rejected as
            // overlong. F4 90 gives 0x40000000, which shifts to 1 and is rejected as above
            // U+10FFFF.
            if (InstallInfoWriter.isNotTrailingByte(byte2) || byte2 + 112 + (byte1 << 28) >> 30 != 0 || InstallInfoWriter.isNotTrailingByte(byte3) || InstallInfoWriter.isNotTrailingByte(byte4)) {
                throw new dg1("Protocol message had invalid UTF-8.");
            }
            int unicodePoint = (byte2 & 0x3f) << 12 | (byte1 & 7) << 18 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
            // 55232 is 0xD800 - (0x10000 >> 10), so the high surrogate needs no separate
            // subtraction of 0x10000, and 56320 is 0xDC00. For U+1F600 this gives 0x7D + 0xD7C0 =
            // 0xD83D and 0x200 + 0xDC00 = 0xDE00.
            chars[charIndex] = (char) ((unicodePoint >>> 10) + 55232);
            chars[nextCharIndex] = (char) ((unicodePoint & 0x3ff) + 56320);
            charIndex += 2;
        }
        // Only charIndex chars are used, because multibyte input yields fewer chars than bytes.
        return new String(chars, 0, charIndex);
    }

    @Override
    public final int encodeUtf8(String text, byte[] out, int offset, int length) {
        int textLength = text.length();
        int limit = offset + length;
        int charIndex;
        // Leading ASCII run
        for (charIndex = 0; charIndex < textLength; charIndex++) {
            // The fast loop also stops when the window is full and leaves the rest to the general
            // loop, which then either writes or fails.
            int outIndex = charIndex + offset;
            if (outIndex >= limit) {
                break;
            }
            char charAt = text.charAt(charIndex);
            if (charAt >= '\u0080') {
                break;
            }
            out[outIndex] = (byte) charAt;
        }
        // Every char was ASCII and fit in one byte, so the end position is offset + textLength.
        if (charIndex == textLength) {
            return offset + textLength;
        }
        int outIndex = offset + charIndex;
        for (; charIndex < textLength; charIndex++) {
            char charAt = text.charAt(charIndex);
            // Each branch checks room for its output: one byte for ASCII, two below U+0800, three
            // for other BMP chars and four for a surrogate pair.
            if (charAt < '\u0080' && outIndex < limit) {
                out[outIndex] = (byte) charAt;
                outIndex++;
            } else if (charAt < '\u0800' && outIndex <= limit - 2) {
                int nextIndex = outIndex + 1;
                // c >>> 6 | 0x3c0 truncates to a 110xxxxx lead byte, so 'é' (0xE9) writes 0xC3 and
                // then 0xA9.
                out[outIndex] = (byte) (charAt >>> 6 | 0x3c0);
                outIndex += 2;
                out[nextIndex] = (byte) (charAt & 0x3f | 0x80);
            } else {
                // Entered for any surrogate, and for a three-byte char that lacks three bytes of
                // room.
                if (charAt >= '\ud800' && '\udfff' >= charAt || outIndex > limit - 3) {
                    // With four bytes of room, a surrogate must pair with the next char; a valid
                    // pair becomes one four-byte sequence, and the loop moves past both chars.
                    if (outIndex <= limit - 4) {
                        charIndex++;
                        if (charIndex != text.length()) {
                            char lowSurrogate = text.charAt(charIndex);
                            if (Character.isSurrogatePair(charAt, lowSurrogate)) {
                                int codePoint = Character.toCodePoint(charAt, lowSurrogate);
                                // For U+1F600 the four writes give F0 9F 98 80.
                                out[outIndex] = (byte) (codePoint >>> 18 | 0xf0);
                                out[outIndex + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                int lastIndex = outIndex + 3;
                                out[outIndex + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                outIndex += 4;
                                out[lastIndex] = (byte) (codePoint & 0x3f | 0x80);
                                continue;
                            }
                        }
                        // A trailing lone surrogate or an unpaired one is handed to encodeDefault,
                        // which encodes the whole text again from the original offset.
                        return Utf8Processor.encodeDefault(text, out, offset, length);
                    }
                    // Out of room: an unpaired surrogate still goes to encodeDefault, while a
                    // valid pair or a three-byte char that doesn't fit throws.
                    if ('\ud800' <= charAt && charAt <= '\udfff') {
                        charIndex++;
                        if (charIndex == text.length() || !Character.isSurrogatePair(charAt, text.charAt(charIndex))) {
                            return Utf8Processor.encodeDefault(text, out, offset, length);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                // c >>> 12 | 0x1e0 truncates to a 1110xxxx lead byte, so '€' (0x20AC) writes E2 82
                // AC.
                out[outIndex] = (byte) (charAt >>> 12 | 0x1e0);
                int lastIndex = outIndex + 2;
                out[outIndex + 1] = (byte) (charAt >>> 6 & 0x3f | 0x80);
                outIndex += 3;
                out[lastIndex] = (byte) (charAt & 0x3f | 0x80);
            }
        }
        // The return value is the position just past the last byte written, not a byte count.
        return outIndex;
    }
}
