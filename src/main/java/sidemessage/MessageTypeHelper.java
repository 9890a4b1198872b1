package sidemessage;

import android.content.Context;

import app.launch.ProVersionChecker;

/**
 * Which side message the Home tab shows: the upgrade offer to unpaid users until they close it,
 * otherwise none.
 */
public final class MessageTypeHelper {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_UPGRADE = 1;

    public static int getMessageType(Context context) {
        if (ProVersionChecker.isPro(context) || context.getSharedPreferences("main", Context.MODE_PRIVATE)
                .getBoolean("side_message_closed_" + TYPE_UPGRADE, false)) {
            return TYPE_NONE;
        }
        return TYPE_UPGRADE;
    }

    public static void markClosed(Context context, int type) {
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                .putBoolean("side_message_closed_" + type, true).apply();
    }
}
