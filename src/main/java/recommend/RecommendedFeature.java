package recommend;

import android.content.Context;

/** A feature that the app recommends on a card; a tap opens it from context. */
public class RecommendedFeature {
    public final Context context;

    public RecommendedFeature(Context context) {
        this.context = context;
    }
}
