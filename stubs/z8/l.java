// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package z8;

/** A native preloader. Started, it keeps loading, but each load ends in no fill, told to its listener. */
public class l<T> {
    public final String adUnitId;
    public Object b_4;

    public l(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Ads available. */
    public int d() {
        return 0;
    }

    /** Start. */
    public boolean j() {
        b_4 = this;
        m();
        return true;
    }

    /** The next ready ad, or null: none ever fills. */
    public T poll() {
        return null;
    }

    /** Resume: loads again, and again finds no ad. */
    public void m() {
        reportNoFill();
    }

    /** Tells the preloader's listener that the load found no ad. */
    public void reportNoFill() {
    }

    /** Pause. */
    public void h() {
    }

    /** Destroy. */
    public void a() {
        b_4 = null;
    }
}
