package app.launch;

import j3.InsetsListener;
import j3.WindowInsetsHolder;

public final class SuggestOneSaleInsetsListener implements PermissionUtils.PermissionChecker, v4.ComponentTag, InsetsListener {
    /**
     * Example: buildString(5, "a", "b") gives "a5b".
     */
    public static String buildString(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override
    public final boolean isGranted() {
        return app.launch.PermissionUtils.isCheckPassedFor5(un.AppContextHolder.appContext);
    }

    @Override
    public final WindowInsetsHolder onApplyInsets(android.view.View view, WindowInsetsHolder windowInsets) {
        int value = fancy.lib.main.ui.activity.SuggestOneSaleActivity.requestCode;
        app.typeface.InsetsCompat insetsCompat = windowInsets.impl.getInsets(519);
        view.setPadding(0, insetsCompat.top, 0, insetsCompat.bottom);
        return windowInsets;
    }
}
