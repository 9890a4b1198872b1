// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

/** Video options. */
public class e0_2 {
    public final boolean startMuted;

    public e0_2(boolean startMuted, boolean customControls, boolean clickToExpand) {
        this.startMuted = startMuted;
    }
}
