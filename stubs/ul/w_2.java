// Stand-in for a Firebase Cloud Messaging internal (obfuscated ul.w): only the member the app's merged handler calls. It does nothing.
package ul;

public final class w_2 {
    public static void b(Object intent) {
    }
}
