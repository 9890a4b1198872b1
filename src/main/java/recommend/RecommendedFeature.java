package recommend;

import android.content.Context;

/** A feature that the app recommends on a card; a tap opens it from context. */
public class RecommendedFeature {
    public final Context context;
    /** Where the card was shown; logged as the click's "from". */
    public int source;

    public RecommendedFeature(Context context) {
        this.context = context;
    }

    public static String sourceName(int source) {
        return String.valueOf(source);
    }
}
