// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package mobileads;

import java.util.Set;

/** An ad request for one ad unit, with optional content URLs. */
public class AdRequest {
    public final String adUnitId;
    public String contentUrl;
    public Set<String> contentUrls;

    public AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        public final String adUnitId;
        public String contentUrl;
        public Set<String> contentUrls;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        public Builder setContentUrls(Set<String> urls) {
            contentUrls = urls;
            return this;
        }

        public AdRequest build() {
            AdRequest request = new AdRequest(adUnitId);
            request.contentUrl = contentUrl;
            request.contentUrls = contentUrls;
            return request;
        }
    }
}
