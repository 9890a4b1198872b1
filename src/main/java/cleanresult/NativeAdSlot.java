package cleanresult;

import result.ResultDetail;

/** A result page's native ad placement id, as the notification cleaner names it. */
public class NativeAdSlot extends ResultDetail {
    public NativeAdSlot(String id) {
        super(id);
    }
}
