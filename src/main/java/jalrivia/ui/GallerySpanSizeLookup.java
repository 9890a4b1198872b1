/*
 * Sizes the grid cells so that group headers fill a whole row and each photo takes one span. The
 * header width is read from the layout manager on every call, so it follows span-count changes
 * after a rotation.
 */
package jalrivia.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import recycler.GroupedAdapter;

public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final JalriViaGalleryFragment fragment;

    public GallerySpanSizeLookup(JalriViaGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int getSpanSize(int position) {
        final JalriViaGalleryFragment f = fragment;
        if (GroupedAdapter.PositionHelper.getItemType(position, f.adapter.groups) == 1) {
            // 分组标题占满一行
            return f.layoutManager.getSpanCount();
        }
        return 1;
    }
}
