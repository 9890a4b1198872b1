/*
 * Mutable list row holding an index range, title and summary text, a start time and the FileItem
 * it belongs to, built through create.
 */
package listing;

/**
 * 列表条目
 */
public final class ListEntry {
    public int startIndex;
    public int endIndex;
    public String title;
    public String summary;
    public long startTime;
    public FileItem item;
    public boolean expanded;

    public static ListEntry create(FileItem item, int startIndex, int endIndex, long startTs, String summary) {
        ListEntry entry = new ListEntry();
        // Entries made by create start out expanded.
        entry.expanded = true;
        entry.item = item;
        entry.startIndex = startIndex;
        entry.endIndex = endIndex;
        entry.startTime = startTs;
        // The summary argument is stored as the title, and the summary field stays null.
        entry.title = summary;
        return entry;
    }
}
