// Stand-in for the BidMachine MRAID renderer, an ad SDK piece (kept under the name its caller uses): holds the MRAID view (b) and its content id (c).
package ads.internal;

public final class ViewAction {
    public final int a;
    public final Object b;
    public final Object c;

    public ViewAction(int kind, Object view, Object contentId) {
        this.a = kind;
        this.b = view;
        this.c = contentId;
    }
}
