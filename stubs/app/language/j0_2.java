// Stand-in for the media player's implementation class (renamed j0_2) and its component listener
// (b_2), whose events read the player's state P.
package app.language;

public class j0_2 {
    public Object P;

    public static final class b_2 {
        public final j0_2 this$0;

        public b_2(j0_2 player) {
            this.this$0 = player;
        }
    }
}
