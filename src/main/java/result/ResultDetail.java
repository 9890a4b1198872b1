package result;

/** What a result page is shown for: the placement (analytics) id of its ad slot, e.g. "N_TR_WifiSecurity". */
public class ResultDetail {
    public final String id;

    public ResultDetail(String id) {
        this.id = id;
    }
}
