package scanner;

import android.content.Context;
import android.content.pm.PackageManager;

/** The name an installed app shows, or null for a package that is not installed. */
public final class AppLabelProvider {
    public final Context context;

    public AppLabelProvider(Context context) {
        this.context = context;
    }

    public String getLabel(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
