package shortcut;

import android.content.Context;

/**
 * The application context the shortcut tasks work in.
 */
public final class ShortcutContext {
    private static volatile ShortcutContext instance;
    public final Context context;

    private ShortcutContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ShortcutContext getInstance(Context context) {
        if (instance == null) {
            synchronized (ShortcutContext.class) {
                if (instance == null) {
                    instance = new ShortcutContext(context);
                }
            }
        }
        return instance;
    }
}
