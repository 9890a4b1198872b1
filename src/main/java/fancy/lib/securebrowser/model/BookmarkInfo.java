package fancy.lib.securebrowser.model;

/**
 * A bookmarked page: a row of the web_url table.
 */
public class BookmarkInfo {
    public long id;
    public String url;
    public String title;
    public long createTime;
    public long lastVisitTime;
}
