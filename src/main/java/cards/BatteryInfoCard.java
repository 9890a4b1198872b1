package cards;

import android.content.Context;

/**
 * The battery card: a tap opens the battery info screen from the card's context.
 */
public class BatteryInfoCard {
    public final Context context;

    public BatteryInfoCard(Context context) {
        this.context = context;
    }
}
