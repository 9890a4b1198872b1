// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package hh;

import android.content.Context;

/** A banner size. */
public class a_2 {
    public static final a_2 g = new a_2(320, 50);
    public final int width;
    public final int height;

    public a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    public static class a_3 {
        /** The anchored adaptive size for a width in dp. */
        public static a_2 b(int widthDp, Context context, int orientation) {
            return new a_2(widthDp, 50);
        }
    }
}
