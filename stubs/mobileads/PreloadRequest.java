// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package mobileads;

public class PreloadRequest {
    public final AdRequest request;
    public final int bufferSize;

    public PreloadRequest(AdRequest request, int bufferSize) {
        this.request = request;
        this.bufferSize = bufferSize;
    }
}
