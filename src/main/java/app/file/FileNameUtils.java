package app.file;

import android.content.Context;

import java.io.File;

/**
 * File names and places of the private browser's files.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The thumbnail of a tab: secure_browser/thumbnail/&lt;tabId&gt;.jpg under the app's files.
     */
    public static File getThumbnailFile(Context context, long tabId) {
        return new File(new File(new File(context.getFilesDir(), "secure_browser"), "thumbnail"), tabId + ".jpg");
    }

    /**
     * The name with the characters that file systems refuse (/ \ : * ? " &lt; &gt; | and control
     * characters) replaced by '_'.
     */
    public static String sanitize(String fileName) {
        if (fileName == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(fileName.length());
        for (int i = 0; i < fileName.length(); i++) {
            char c = fileName.charAt(i);
            builder.append(c < 0x20 || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        return builder.toString();
    }
}
