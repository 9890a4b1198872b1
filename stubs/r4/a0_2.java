// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package r4;

public class a0_2 {
    public static int a;
}
