package launcher;

import android.app.Activity;
import android.content.Intent;

/** Opens a guide screen over the current one, with no transition. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Class<? extends Activity> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.overridePendingTransition(0, 0);
    }
}
