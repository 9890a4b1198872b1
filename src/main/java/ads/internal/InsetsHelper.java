/*
 * Returns the part of a window's insets that is reserved for system gestures, such as edge swipes.
 */
package ads.internal;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {
    public static Insets getSystemGestureInsets(WindowInsets windowInsets) {
        // 16 = WindowInsets.Type.systemGestures()
        return windowInsets.getInsets(16);
    }
}
