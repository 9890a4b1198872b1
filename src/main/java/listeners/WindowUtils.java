/*
 * Turns off the system's enforced contrast behind the navigation bar.
 */
package listeners;

import android.view.Window;

public final class WindowUtils {

    // Requires API level 29
    public static void disableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
