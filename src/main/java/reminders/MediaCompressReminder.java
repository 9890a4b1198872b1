/*
 * Reminds the user to compress media when neither the photo compressor nor the video compressor
 * has been opened for over three days. The on/off switch, the daily limit and the posting come
 * from ReminderBase.
 */
package reminders;

import android.content.Context;

import fancyclean.security.battery.phonemaster.R;

/**
 * Photos and videos not compressed for three days.
 */
public class MediaCompressReminder extends ReminderBase {
    public MediaCompressReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "media_compress";
    }

    @Override
    public String getFeature() {
        return "photo_compress";
    }

    @Override
    public int getNotificationId() {
        return 230402;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_media_compress;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_media_compress;
    }

    @Override
    public boolean isNeeded() {
        // Both timestamps must be older than three days. Opening either compressor within three
        // days suppresses the reminder, while a screen never opened counts as old.
        return since("photo_compressor", "last_enter_photo_compress_time") > 3 * DAY
                && since("video_compress", "last_enter_video_compress_time") > 3 * DAY;
    }
}
