// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads.preload;

/** A preload configuration: the request and how many ads to keep. */
public class a0_2 {
    public final Object request;
    public final int bufferSize;

    public a0_2(Object request, int bufferSize) {
        this.request = request;
        this.bufferSize = bufferSize;
    }
}
