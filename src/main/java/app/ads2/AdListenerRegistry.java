package app.ads2;

import java.util.ArrayList;

/**
 * The listeners that hear ad events, in registration order.
 */
public final class AdListenerRegistry {
    public static final AdListenerRegistry instance = new AdListenerRegistry();

    public final ArrayList<AdRewardListener> listeners = new ArrayList<>();
}
