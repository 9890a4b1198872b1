/*
 * Sets a window's layout params so that its content always extends into the display cutout area.
 */
package ads.internal;

import android.view.WindowManager;

public final class CutoutModeHelper {
    public static void setAlwaysDisplayCutout(WindowManager.LayoutParams layoutParams) {
        // 3 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
