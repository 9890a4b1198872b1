package fileops;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a new file known to the media store, so galleries and file apps list it.
 */
public final class MediaScanner {

    private MediaScanner() {
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
