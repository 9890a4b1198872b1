// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: which MRAID features the ad may use, from the names given.
package app.mraid;

import android.content.Context;

import java.util.List;

public class SupportedFeatures {
    public final boolean sms;
    public final boolean tel;
    public final boolean calendar;
    public final boolean storePicture;

    public SupportedFeatures(Context context, List<String> names) {
        sms = names != null && names.contains("sms");
        tel = names != null && names.contains("tel");
        calendar = names != null && names.contains("calendar");
        storePicture = names != null && names.contains("storePicture");
    }
}
