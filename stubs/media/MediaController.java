// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package media;

import android.net.Uri;

public class MediaController {
    public final UriHandler uriHandler = new UriHandler();

    public static class UriHandler {
        public void handle(Uri uri) {
        }
    }

    public static class Listener {
        public MediaController this$0;

        public void onChanged() {
        }
    }
}
