// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

import java.util.List;

/** Request configuration. */
public class b0_2 {
    public final a_2 maxAdContentRating;
    public final List<String> testDeviceIds;
    public final b_2 publisherPrivacyPersonalizationState;

    public b0_2(a_2 maxAdContentRating, List<String> testDeviceIds, b_2 state) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.publisherPrivacyPersonalizationState = state;
    }

    public enum a_2 { MAX_AD_CONTENT_RATING_UNSPECIFIED }

    public enum b_2 { DEFAULT }

    public enum c_2 { TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED }

    public enum d_2 { TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED }
}
