// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package x4;

public class h0_2 {
    public static int e0;
    public final Events r = new Events();

    public static class Events {
        public void f(f_2 payload) {
        }
    }

    public static class b_2 {
        public h0_2 this$0;
    }
}
