/*
 * Acts as a type-5 permission checker and as a window-insets listener that pads a view by the top
 * and bottom insets. It also provides a small string-joining helper.
 */
package app.launch;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SuggestOneSaleInsetsListener implements PermissionUtils.PermissionChecker, app.core.ComponentTag, OnApplyWindowInsetsListener {
    public static String buildString(long value, String prefix, String suffix) {
        // For example, 42 with prefix "id-" and suffix "s" gives "id-42s".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override
    public final boolean isGranted() {
        return app.launch.PermissionUtils.isCheckPassedFor5(common.AppContextHolder.appContext);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(android.view.View view, WindowInsetsCompat windowInsets) {
        int value = fancy.lib.main.ui.activity.SuggestOneSaleActivity.requestCode;
        // Only the top and bottom of mask 519 become padding, and left and right are forced to
        // zero. The insets are returned unconsumed, so child views still receive them.
        androidx.core.graphics.Insets insetsCompat = windowInsets.getInsets(519);
        view.setPadding(0, insetsCompat.top, 0, insetsCompat.bottom);
        return windowInsets;
    }
}
