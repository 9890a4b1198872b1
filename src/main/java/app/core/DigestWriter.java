/*
 * Source of bytes that feeds a given offset and length range into several digests and reports its
 * total size.
 */
package app.core;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestWriter {
    void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;

    long size();
}
