// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package preload;

/** A preloader for one ad unit. Started, it keeps loading, but each load ends in no fill, told to its listener. */
public class AdInstance<T> {
    public final String adUnitId;
    public Object loadingTask;
    public Object loader;

    public AdInstance(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getNumAdsAvailable() {
        return 0;
    }

    public int getAdFetchStates() {
        return 0;
    }

    public T poll() {
        return null;
    }

    public boolean start() {
        loadingTask = this;
        loader = this;
        load();
        return true;
    }

    public void load() {
        reportNoFill();
    }

    /** Tells the preloader's listener that the load found no ad. */
    public void reportNoFill() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        loadingTask = null;
        loader = null;
    }
}
