package fancy.lib.clipboardmanager.model;

/**
 * A clipboard text and when it was copied; id is the clip_content row, or 0 for the live clip not
 * saved yet.
 */
public class ClipContent {
    public final long id;
    public final long timestamp;
    public final String text;

    public ClipContent(long id, long timestamp, String text) {
        this.id = id;
        this.timestamp = timestamp;
        this.text = text;
    }

    public ClipContent(long timestamp, String text) {
        this(0L, timestamp, text);
    }
}
