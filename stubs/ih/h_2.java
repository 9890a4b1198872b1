// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

/** An ad request. */
public class h_2 extends mobileads.AdRequest {
    public h_2(String adUnitId) {
        super(adUnitId);
    }

    public static class a_2 extends mobileads.AdRequest.Builder {
        public a_2(String adUnitId) {
            super(adUnitId);
        }

        public h_2 e() {
            h_2 request = new h_2(adUnitId);
            request.contentUrl = contentUrl;
            request.contentUrls = contentUrls;
            return request;
        }
    }
}
