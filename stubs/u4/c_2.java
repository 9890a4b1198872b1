// Stand-in for the media player library inside an ad SDK (an SDK piece) (called members only).
package u4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap decoding. */
public final class c_2 {
    public static Bitmap a(int length, byte[] data) throws java.io.IOException {
        return BitmapFactory.decodeByteArray(data, 0, length);
    }
}
