/*
 * Registers a launcher entry for a package in Robolectric's shadow package manager, so that a
 * query for ACTION_MAIN with CATEGORY_LAUNCHER resolves to it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

/** Plants an app with a launcher activity in Robolectric's package manager. */
public final class LauncherApps {
    private LauncherApps() {
    }

    public static void plant(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The activity class name is the package name with ".Main" appended, so "com.x" yields
        // "com.x.Main".
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }
}
