// Stand-in for an SDK internal filed here (obfuscated b, with its event type a): the value the app's merged handlers receive; it takes what they hand it and does nothing with it.
package app.crypto.serializers;

public final class b_2 {
    // Hands the event's data on; nothing listens here.
    public void a(z20.i0_2 data) {
    }

    public static final class a_2 {
    }
}
