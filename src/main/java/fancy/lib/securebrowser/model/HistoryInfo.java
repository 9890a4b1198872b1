package fancy.lib.securebrowser.model;

/**
 * A visited page: a row of the browser_history table.
 */
public class HistoryInfo {
    public long id;
    public String url;
    public String title;
}
