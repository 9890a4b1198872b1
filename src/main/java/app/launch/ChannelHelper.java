package app.launch;

import android.content.Context;
import android.content.SharedPreferences;

/** The distribution channel of this build (0: Google Play), as stored on the first start. */
public final class ChannelHelper {
    public static final int channelId = 0;

    public static int getChannel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return preferences == null ? channelId : preferences.getInt("channel_id", channelId);
    }

    public static int getInitialChannel(Context context) {
        return getChannel(context);
    }
}
