package cleanresult;

import result.ResultDetail;

/** A result page's placement id, as the antivirus screen names it. */
public class AnalyticsId extends ResultDetail {
    public AnalyticsId(String id) {
        super(id);
    }
}
