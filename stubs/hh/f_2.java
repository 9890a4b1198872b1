// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package hh;

import java.util.Set;

/** A banner request. */
public class f_2 extends mobileads.AdRequest {
    public final hh.a_2 size;

    public f_2(String adUnitId, hh.a_2 size) {
        super(adUnitId);
        this.size = size;
    }

    public static class a_2 {
        public final String adUnitId;
        public final hh.a_2 size;
        public String contentUrl;
        public Set<String> contentUrls;

        public a_2(String adUnitId, hh.a_2 size) {
            this.adUnitId = adUnitId;
            this.size = size;
        }

        public a_2 b(String url) {
            contentUrl = url;
            return this;
        }

        public a_2 d(Set<String> urls) {
            contentUrls = urls;
            return this;
        }

        public f_2 e() {
            f_2 request = new f_2(adUnitId, size);
            request.contentUrl = contentUrl;
            request.contentUrls = contentUrls;
            return request;
        }
    }
}
