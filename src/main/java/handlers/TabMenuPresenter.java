package handlers;

import adapters.PhotoGalleryAdapter;

import jalrivia.ui.JalriViaGalleryFragment;

/**
 * The gallery grid's listener: host is the gallery fragment; on each change of the selection the
 * next button is enabled and counts the selected photos, and the select-all box follows.
 */
public final class TabMenuPresenter {
    public final Object host;

    public TabMenuPresenter(Object host) {
        this.host = host;
    }

    public void onSelectionChanged(PhotoGalleryAdapter adapter) {
        JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) host;
        if (fragment.nextButton == null || fragment.getContext() == null) {
            return;
        }
        int count = adapter.getSelectedPhotos().size();
        fragment.nextButton.setEnabled(count > 0);
        fragment.nextButton.setText(fragment.getString(fancyclean.security.battery.phonemaster.R.string.btn_next_count, count));
        fragment.selectAllCheckBox.setChecked(adapter.isAllSelected());
    }
}
