package result;

/** A result page's placement id, as the Wi-Fi screens name it. */
public class ResultTag extends ResultDetail {
    public ResultTag(String id) {
        super(id);
    }
}
