/*
 * Back button of the gallery title bar. It finishes the host activity directly instead of running
 * back-press handling, and requireActivity throws if the fragment is detached.
 */
package jalrivia.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final JalriViaGalleryFragment fragment;

    public BackClickListener(JalriViaGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.requireActivity().finish();
    }
}
