package downloads;

/**
 * A download of the system's DownloadManager, as the browser's download list shows it.
 */
public class DownloadRecord {
    public long id;
    public String title;
    public String url;
    public String localUri;
    public String mimeType;
    public int status;
    public long totalBytes;
    public long downloadedBytes;
    /**
     * When the download last changed (ms since the epoch).
     */
    public long time;
}
