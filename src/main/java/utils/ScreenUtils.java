/*
 * Static helpers used across screens. They read display size in pixels and dp, set status bar and
 * fullscreen flags on a window's decor view, turn drawables into bitmaps and save them, look up
 * installed packages through PackageManager, and read process importance, region and system
 * properties. No state is shared except the logger used when saving a bitmap fails, and each
 * package lookup turns a missing package into null or false instead of throwing.
 */
package utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import logging.Logger;

/** Screen, window, package and device helpers shared by the screens. */
public final class ScreenUtils {

    /**
     * Used only by saveBitmap to log a failed write.
     */
    public static final Logger LOG = new Logger("ScreenUtils");

    /** Tree URI of Android/data in the primary storage, as granted through the document picker. */
    private static final String ANDROID_DATA_TREE_URI =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";

    /**
     * Private, so the class is used only through its static methods.
     */
    private ScreenUtils() {
    }

    /** Icon and label of an installed package. */
    public static final class AppInfo {
        public final String packageName;
        public final String label;
        /**
         * The icon resource id inside that package's own resources, not this app's; 0 when the
         * package sets no icon.
         */
        public final int iconResId;

        public AppInfo(String packageName, String label, int iconResId) {
            this.packageName = packageName;
            this.label = label;
            this.iconResId = iconResId;
        }
    }

    /** Version name and code of an installed package. */
    public static final class VersionInfo {
        public final String versionName;
        /**
         * Taken from the deprecated int versionCode of PackageInfo.
         */
        public final int versionCode;

        public VersionInfo(String versionName, int versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }

    // ---- screen ----

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Left as a float: 1080 px at density 2.75 gives about 392.7.
        return dm.widthPixels / dm.density;
    }

    /** Screen height in dp. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Rounded, unlike getScreenWidthDp: 2340 px at density 2.75 gives 850.9, so 851.
        return Math.round(dm.heightPixels / dm.density);
    }

    // ---- window ----

    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        // The current flags are read first so only the light-status-bar bit changes and all others
        // stay.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setTransparentStatusBar(Window window, boolean light) {
        // The status bar color set next takes effect only when translucent status is cleared and
        // the window draws the bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        View decor = window.getDecorView();
        // The layout flags let content draw behind the now transparent status bar, and layout
        // stable keeps insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Called last so the light-icon bit is set on top of the layout flags just written.
        setLightStatusBar(window, light);
    }

    public static void setFullScreen(Activity activity, boolean immersive) {
        View decor = activity.getWindow().getDecorView();
        // Replaces all flags rather than adding to them, so a light-status-bar bit set earlier is
        // dropped here.
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (immersive) {
            // Sticky immersive lets a swipe show the bars only briefly; without it a touch brings
            // them back and clears the hidden state.
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void exitFullScreen(Activity activity) {
        // Only the layout flags are kept, so content stays edge to edge while the bars return;
        // other bits, such as light status bar, are dropped.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void showStatusBar(Activity activity) {
        // Clears both the window flag and the decor view bit, since both of them can hide the
        // status bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // ---- bitmaps ----

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable with a bitmap returns that bitmap directly instead of drawing it again.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as a color reporting -1, get a 1x1 bitmap, since
        // createBitmap rejects sizes below 1.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Missing parent folders are created first, and a failure to create them returns false
        // before any file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 matters only to lossy formats such as JPEG and WEBP. The stream is closed
            // by try-with-resources even when compress returns false.
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            // A failure to open, write or close the file is logged and reported as false.
            LOG.error("Fail to save bitmap to " + file, e);
            return false;
        }
    }

    // ---- packages ----

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Null tells the caller the package can't be found, i.e. not installed or not visible
            // to this app.
            return null;
        }
    }

    public static AppInfo getAppInfo(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return new AppInfo(packageName, pm.getApplicationLabel(info).toString(), info.icon);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static VersionInfo getVersionInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return new VersionInfo(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; the PackageInfo is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether a package is left out of scans: this app itself. */
    public static boolean isExcluded(Context context, String packageName) {
        // A null name is never excluded here, unlike RecentAppContext.isExcluded, which treats
        // null as excluded.
        return packageName != null && packageName.equals(context.getPackageName());
    }

    /** Whether the Android/data folder has been granted through the document picker. */
    public static boolean hasAndroidDataDocumentPermission(Context context) {
        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : permissions) {
            // Needs a persisted grant with read access whose URI string equals the tree URI
            // exactly; a grant on a subfolder or with other encoding does not match.
            if (permission.isReadPermission() && ANDROID_DATA_TREE_URI.equals(permission.getUri().toString())) {
                return true;
            }
        }
        return false;
    }

    // ---- process and device ----

    /**
     * Whether this app's process runs in the foreground. With {@code includeVisible} a visible (not focused)
     * process counts too.
     */
    public static boolean isAppInForeground(boolean includeVisible) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info with this process's state. Any importance below foreground, or below visible
        // when includeVisible is set, then gives false.
        ActivityManager.getMyMemoryState(info);
        int importance = info.importance;
        return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || (includeVisible && importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    /** An activity going to the background is ignored while the app process is still in the foreground. */
    public static boolean shouldSkipBackground(boolean includeVisible) {
        // Returns the same value as isAppInForeground; true means the background transition is
        // ignored.
        return isAppInForeground(includeVisible);
    }

    public static boolean isTestEnabled(Context context) {
        // A null context reads as disabled, and a missing key defaults to false.
        return context != null
                && context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE).getBoolean("test_enabled", false);
    }

    /** The SIM country (upper case), else the network country, else the locale's country. */
    public static String getRegion(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String sim = tm.getSimCountryIso();
            // Null or empty ISO codes, as with no SIM, fall through to the next source.
            if (!TextUtils.isEmpty(sim)) {
                return sim.toUpperCase(Locale.US);
            }
            String network = tm.getNetworkCountryIso();
            if (!TextUtils.isEmpty(network)) {
                return network.toUpperCase(Locale.US);
            }
        }
        // Last resort; the locale's country can be empty, so the result may be an empty string
        // rather than null.
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /** A system property (e.g. ro.build.version.emui), or null when it can't be read. */
    public static String getSystemProperty(String key) {
        try {
            // android.os.SystemProperties is a hidden platform class reached by reflection. Any
            // failure, such as a missing class or blocked access, returns null.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            // An unset property reads as an empty string, which is turned into null so callers
            // check a single case.
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
