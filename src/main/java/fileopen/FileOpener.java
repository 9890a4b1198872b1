/*
 * Opens a file path in another app through an ACTION_VIEW intent. Both public entry points go
 * through open, and they differ only in the MIME type used when the file's extension maps to none.
 * The file is passed as a FileProvider content Uri, and the receiving app is granted read
 * permission.
 */
package fileopen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;

/** Opens a file in whatever app the system offers for its type. */
public final class FileOpener {
    private FileOpener() {
    }

    public static void openAudio(Activity activity, String path) {
        open(activity, path, "audio/*");
    }

    public static void openDocument(Activity activity, String path) {
        open(activity, path, "*/*");
    }

    private static void open(Activity activity, String path, String fallbackType) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // This is null for an extension the platform map does not know, such as a file with no
        // extension, and the caller's fallback type then applies.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type != null ? type : fallbackType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_to_open_file, Toast.LENGTH_SHORT).show();
        }
    }
}
