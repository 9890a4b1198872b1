// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package z4;

public class p_2 {
    public x4.h0_2.b_2 b;
}
