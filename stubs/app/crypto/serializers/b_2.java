// Stand-in for an SDK internal filed here (obfuscated b, with its event type a): the value the app's merged handlers receive; nothing is read from it.
package app.crypto.serializers;

public final class b_2 {
    public static final class a_2 {
    }
}
