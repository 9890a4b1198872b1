/*
 * Click handler for two activities chosen by type: select-all toggling on the similar-photo
 * screen, or closing the antivirus agreement screen.
 */
package app.ui.sheetcallbacks;

import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

import photolist.SimilarPhotoAdapter;

import photomodel.SimilarPhotoGroup;

public final class ToggleMenuClickListener implements View.OnClickListener {

    public final int type;
    public final AppBaseActivity target;

    public ToggleMenuClickListener(AppBaseActivity appBaseActivity, int type) {
        this.type = type;
        target = appBaseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                SimilarPhotoMainActivity mainActivity = (SimilarPhotoMainActivity) target;

                // The box is toggled first and its new state decides the action: checked selects
                // every photo, unchecked clears every group.
                mainActivity.selectAllCheckBox.toggle();
                if (mainActivity.selectAllCheckBox.isChecked()) {
                    mainActivity.photoAdapter.selectAll();
                } else {
                    // Clear the selection of every group
                    SimilarPhotoAdapter adapter = mainActivity.photoAdapter;
                    int size = adapter.groups.size();
                    for (int i = 0; i < size; i++) {
                        ((SimilarPhotoGroup) adapter.getGroup(i)).selectedPhotos.clear();
                    }
                    // The adapter's counters are zeroed by hand along with the cleared sets, so
                    // the selected count and total size match them, before the list redraws and
                    // onSelectionChanged runs.
                    adapter.selectedCount = 0;
                    adapter.selectedSize = 0L;
                    adapter.notifyDataSetChanged();
                    adapter.onSelectionChanged();
                }
                break;
            }
            default: {
                AntivirusAgreementActivity activity = (AntivirusAgreementActivity) target;
                activity.finish();
                break;
            }
        }
    }
}
