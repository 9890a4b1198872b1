// Stand-in for a fast-scroll library's scroller (obfuscated gp.f_2), a library piece the app has no copy of: called members only; nothing in this build creates one.
package gp;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class f_2 {
    /** The scrolled container. */
    public View b;
    /** The view helper (an m_2). */
    public Object c;
    /** Track width, thumb width and thumb height. */
    public int e;
    public int f;
    public int g;
    /** Track, thumb and popup views. */
    public View h;
    public View i;
    public AppCompatTextView j;
    /** Whether the scroller shows. */
    public boolean k;
    /** The thumb's offset from the top padding. */
    public int l;

    /** The container's padding. */
    public Rect a() {
        return new Rect(b.getPaddingLeft(), b.getPaddingTop(), b.getPaddingRight(), b.getPaddingBottom());
    }

    /** Lays a child out at the given bounds. */
    public void c(View child, int left, int top, int right, int bottom) {
        child.layout(left, top, right, bottom);
    }

    /** Brings the thumb offset up to date. */
    public void f() {
    }
}
