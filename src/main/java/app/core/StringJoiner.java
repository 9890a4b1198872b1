/*
 * Combines a ListenerRegistry.Event that only casts its listener to PlaybackListener with a helper
 * that joins four strings in order.
 */
package app.core;

import analytics.PlaybackListener;

import player.ListenerRegistry;

public final class StringJoiner implements ListenerRegistry.Event {
    // Only the listener's null check is performed.
    @Override  public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * A null argument is appended as the text "null", so concat("a", null, "b", "c") gives
     * "anullbc".
     */
    public static String concat(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }
}
