// Stand-in for a Facebook SDK app-events feature (obfuscated rc.d): its on/off state and the settings it reads.
package rc;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static boolean b;
    public static Object c;

    private d_2() {
    }
}
