// Stand-in for a fast-scroll library's RecyclerView helper (obfuscated gp.m_2), a library piece the app has no copy of: called members only.
package gp;

import androidx.recyclerview.widget.RecyclerView;

public class m_2 {
    public RecyclerView a;
    /** The popup text provider, or null. */
    public i_2 b;

    public RecyclerView.LayoutManager a() {
        return a.getLayoutManager();
    }
}
