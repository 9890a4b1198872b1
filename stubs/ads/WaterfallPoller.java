// Stand-in for an ad SDK's waterfall poller (renamed): the format, waterfall id and ad units its log lines show.
package ads;

import java.util.concurrent.ConcurrentLinkedQueue;

import io.bidmachine.AdsFormat;

public class WaterfallPoller {
    public AdsFormat adsFormat;
    public String waterfallId;
    public final ConcurrentLinkedQueue adUnits = new ConcurrentLinkedQueue();
}
