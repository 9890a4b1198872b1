package clicks;

import android.view.View;

import adapters.PhotoGalleryAdapter;

import jalrivia.ui.JalriViaGalleryFragment;

/** Click handler of the gallery; kind 2 is the select-all area: selects all photos, or none if all are. */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            PhotoGalleryAdapter adapter = ((JalriViaGalleryFragment) target).adapter;
            adapter.selectAll(!adapter.isAllSelected());
        }
    }
}
