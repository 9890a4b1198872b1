/*
 * Data for one notification: title and body are fixed at construction, while tag, channel, icons,
 * images and extras are public fields set afterwards.
 */
package app.notification.model;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class NotificationPayload {

    public final CharSequence title;
    public final CharSequence body;

    public String tag;
    public String channel;
    public int smallIcon;
    public int icon;
    public Bitmap largeIcon;
    public Bitmap picture;
    public Bundle extras;

    /**
     * Arguments run body first, then title, the reverse of the field order.
     */
    public NotificationPayload(final String body, final CharSequence title) {
        this.title = title;
        this.body = body;
    }
}
