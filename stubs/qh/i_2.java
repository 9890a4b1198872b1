// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package qh;

import java.util.List;
import java.util.Set;

/** A native ad request. */
public class i_2 extends mobileads.AdRequest {
    public i_2(String adUnitId) {
        super(adUnitId);
    }

    public static class a_2 {
        public final String adUnitId;
        public final List<c_2.a_2> formats;
        public String contentUrl;
        public Set<String> contentUrls;
        public c_2.b_2 m;
        public ih.c_2 n;
        public ih.e0_2 o;

        public a_2(String adUnitId, List<c_2.a_2> formats) {
            this.adUnitId = adUnitId;
            this.formats = formats;
        }

        public a_2 b(String url) {
            contentUrl = url;
            return this;
        }

        public a_2 d(Set<String> urls) {
            contentUrls = urls;
            return this;
        }

        public i_2 e() {
            i_2 request = new i_2(adUnitId);
            request.contentUrl = contentUrl;
            request.contentUrls = contentUrls;
            return request;
        }
    }
}
