/*
 * Two unrelated helpers. One loads a drawable through AppCompatResources, which also inflates
 * vector drawables on older platforms. The other hashes two byte arrays with SHA-1 and keeps only
 * a short prefix of the digest.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    public static Drawable loadDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    // Returns a zero byte followed by the first four bytes of the SHA-1 digest.
    public static final byte[] computeDigestPrefix(byte[] first, byte[] second) throws NoSuchAlgorithmException {
        // Any NoSuchAlgorithmException propagates to the caller rather than being handled here.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        // The fixed four bytes are hashed first, then first, then second, so swapping the two
        // arrays changes the result.
        messageDigest.update(new byte[]{0, 0, 0, 16});
        messageDigest.update(first);
        messageDigest.update(second);
        byte[] digest = messageDigest.digest();
        int length = digest.length;
        if (length < 4) {
            return null;
        }
        // For example, a digest starting ab cd ef 01 yields 00 ab cd ef 01.
        return new byte[]{0, digest[0], digest[1], digest[2], digest[3]};
    }
}
