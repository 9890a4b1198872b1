package folders;

/**
 * An empty folder found under storage.
 */
public class FolderInfo {
    public final String path;

    public FolderInfo(String path) {
        this.path = path;
    }
}
