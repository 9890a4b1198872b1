/*
 * Reads the navigation-bar insets from a WindowInsets, giving the space those bars take on each
 * edge.
 */
package ads.internal;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static Insets getNavigationBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.navigationBars());
    }
}
