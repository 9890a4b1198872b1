package cleanresult;

/** The title and message that a result page shows. */
public class ResultInfo {
    public final String title;
    public final String message;

    public ResultInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
