package urls;

import android.webkit.URLUtil;

import java.util.regex.Pattern;

/**
 * URL checks of the private browser.
 */
public final class DownloadUtils {
    private static final Pattern WEB_URL = Pattern.compile("^(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#]\\S*)?$", Pattern.CASE_INSENSITIVE);

    private DownloadUtils() {
    }

    public static boolean isDataUrl(String url) {
        return url != null && url.regionMatches(true, 0, "data:", 0, 5);
    }

    /**
     * Whether the text is a web address (with or without http:// or https://), as opposed to
     * words to search for.
     */
    public static boolean isUrl(String text) {
        return text != null && WEB_URL.matcher(text.trim()).matches();
    }

    /**
     * The file name for a download: the last path segment of the url, with an extension from the
     * MIME type when it has none.
     */
    public static String guessFileName(String url, String mimeType) {
        return URLUtil.guessFileName(url, null, mimeType);
    }
}
