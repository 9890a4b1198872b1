// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package media;

import android.net.Uri;

public class MediaItem {
    public Uri uri;
}
