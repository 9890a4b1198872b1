// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

/** A native preload configuration. */
public class a0_2 extends ads.preload.a0_2 {
    public a0_2(Object request, int bufferSize) {
        super(request, bufferSize);
    }
}
