/*
 * Clears the preferred color space on decode options, which leaves the choice to the decoder.
 */
package app.core;

import android.graphics.BitmapFactory;

public final class ColorSpaceUtil {
    public static void resetColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
